package app.core;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.obf.Decrypter;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

public final class JsonTreeWriter extends JsonWriter {
    public static final JsonPrimitive CLOSED_SENTINEL = new JsonPrimitive(Decrypter.decrypt(""));
    public static final UnreachableWriter UNREACHABLE_WRITER = new UnreachableWriter();
    public JsonElement rootElement = JsonNull.INSTANCE;
    public final ArrayList stack2 = new ArrayList();
    public String pendingName;

    public JsonTreeWriter() {
        super(UNREACHABLE_WRITER);
    }

    @Override
    public final JsonWriter beginArray() {
        JsonArray array = new JsonArray();
        put(array);
        this.stack2.add(array);
        return this;
    }

    @Override
    public final JsonWriter beginObject() {
        JsonObject object = new JsonObject();
        put(object);
        this.stack2.add(object);
        return this;
    }

    @Override
    public final void close() throws IOException {
        if (this.stack2.isEmpty()) {
            this.stack2.add(CLOSED_SENTINEL);
            return;
        }
        throw new IOException(Decrypter.decrypt(""));
    }

    @Override
    public final JsonWriter endArray() {
        if (this.stack2.isEmpty() || this.pendingName != null) {
            throw new IllegalStateException();
        } else if (peek2() instanceof JsonArray) {
            this.stack2.remove(this.stack2.size() - 1);
            return this;
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public final void flush() {
    }

    @Override
    public final JsonWriter endObject() {
        if (this.stack2.isEmpty() || this.pendingName != null) {
            throw new IllegalStateException();
        } else if (peek2() instanceof JsonObject) {
            this.stack2.remove(this.stack2.size() - 1);
            return this;
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public final JsonWriter name(String str) {
        if (this.stack2.isEmpty() || this.pendingName != null) {
            throw new IllegalStateException();
        } else if (peek2() instanceof JsonObject) {
            this.pendingName = str;
            return this;
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public final JsonWriter nullValue() {
        put(JsonNull.INSTANCE);
        return this;
    }

    @Override
    public final JsonWriter valueBool(boolean value) {
        put(new JsonPrimitive(Boolean.valueOf(value)));
        return this;
    }

    @Override
    public final JsonWriter valueBoolean(Boolean bool) {
        if (bool == null) {
            put(JsonNull.INSTANCE);
            return this;
        }
        put(new JsonPrimitive(bool));
        return this;
    }

    @Override
    public final JsonWriter valueNumber(Number number) {
        if (number == null) {
            put(JsonNull.INSTANCE);
            return this;
        }
        if (!this.lenient) {
            double doubleValue = number.doubleValue();
            if (Double.isNaN(doubleValue) || Double.isInfinite(doubleValue)) {
                throw new IllegalArgumentException(Decrypter.decrypt("") + number);
            }
        }
        put(new JsonPrimitive(number));
        return this;
    }

    @Override
    public final JsonWriter valueLong(long value) {
        put(new JsonPrimitive(Long.valueOf(value)));
        return this;
    }

    @Override
    public final JsonWriter valueString(String str) {
        if (str == null) {
            put(JsonNull.INSTANCE);
            return this;
        }
        put(new JsonPrimitive(str));
        return this;
    }

    public final JsonElement getRootElement() {
        if (this.stack2.isEmpty()) {
            return this.rootElement;
        }
        throw new IllegalStateException(VisibilityUtils.newBuilderFromString(Decrypter.decrypt("")).append(this.stack2).toString());
    }

    public final JsonElement peek2() {
        return (JsonElement) this.stack2.get(this.stack2.size() - 1);
    }

    public final void put(JsonElement value) {
        if (this.pendingName != null) {
            if (!(value instanceof JsonNull) || this.serializeNulls) {
                JsonObject object = (JsonObject) peek2();
                object.add(this.pendingName, value);
            }
            this.pendingName = null;
        } else if (this.stack2.isEmpty()) {
            this.rootElement = value;
        } else {
            JsonElement element = peek2();
            if (element instanceof JsonArray) {
                ((JsonArray) element).add(value);
                return;
            }
            throw new IllegalStateException();
        }
    }

    private static final class UnreachableWriter extends Writer {
        @Override
        public final void close() {
            throw new AssertionError();
        }

        @Override
        public final void flush() {
            throw new AssertionError();
        }

        @Override
        public final void write(char[] buffer, int offset, int length) {
            throw new AssertionError();
        }
    }
}
