package app.core;

import com.obf.Decrypter;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;
import java.util.Objects;

public class JsonWriter implements Closeable, Flushable {
    public int[] stack;
    public int stackSize;
    public String deferredName;
    public String separator;
    public boolean lenient;
    public boolean htmlSafe;
    public String indent;
    public boolean serializeNulls;
    public final Writer out;

    public JsonWriter(Writer out) {
        this.stack = new int[32];
        this.stackSize = 0;
        this.push(6);
        this.separator = "";
        this.serializeNulls = true;
        Objects.requireNonNull(out, Decrypter.decrypt(""));
        this.out = out;
    }

    public static final String[] REPLACEMENT_CHARS;
    public static final String[] HTML_SAFE_REPLACEMENT_CHARS;

    static {
        REPLACEMENT_CHARS = new String[128];
        for (int i = 0; i <= 0x1f; ++i) {
            REPLACEMENT_CHARS[i] = String.format(
                Decrypter.decrypt(""), Integer.valueOf(i)
            );
        }

        REPLACEMENT_CHARS['\"'] = Decrypter.decrypt("");
        REPLACEMENT_CHARS['\\'] = Decrypter.decrypt("");
        REPLACEMENT_CHARS['\t'] = Decrypter.decrypt("");
        REPLACEMENT_CHARS['\b'] = Decrypter.decrypt("");
        REPLACEMENT_CHARS['\n'] = Decrypter.decrypt("");
        REPLACEMENT_CHARS['\r'] = Decrypter.decrypt("");
        REPLACEMENT_CHARS['\f'] = Decrypter.decrypt("");

        HTML_SAFE_REPLACEMENT_CHARS = REPLACEMENT_CHARS.clone();
        HTML_SAFE_REPLACEMENT_CHARS['<'] = Decrypter.decrypt("");
        HTML_SAFE_REPLACEMENT_CHARS['>'] = Decrypter.decrypt("");
        HTML_SAFE_REPLACEMENT_CHARS['&'] = Decrypter.decrypt("");
        HTML_SAFE_REPLACEMENT_CHARS['='] = Decrypter.decrypt("");
        HTML_SAFE_REPLACEMENT_CHARS['\''] = Decrypter.decrypt("");
    }

    public final void newline() throws IOException {
        if (this.indent == null) {
            return;
        }

        this.out.write('\n');
        int stackSize = this.stackSize;
        for (int i = 1; i < stackSize; i++) {
            this.out.write(this.indent);
        }
    }

    public final int peek() {
        if (this.stackSize == 0) {
            throw new IllegalStateException(Decrypter.decrypt(""));
        }
        return this.stack[this.stackSize - 1];
    }

    public final void push(int value) {
        if (this.stackSize == this.stack.length) {
            this.stack = Arrays.copyOf(this.stack, this.stackSize * 2);
        }
        this.stack[this.stackSize++] = value;
    }

    public final void replaceTop(int topOfStack) {
        this.stack[this.stackSize - 1] = topOfStack;
    }

    public JsonWriter name(String name) {
        Objects.requireNonNull(name, Decrypter.decrypt(""));
        if (this.deferredName != null) {
            throw new IllegalStateException();
        }
        if (this.stackSize == 0) {
            throw new IllegalStateException(Decrypter.decrypt(""));
        }
        this.deferredName = name;
        return this;
    }

    public final void beforeName() {
        try {
            if (this.deferredName != null) {
                int context = peek();
                if (context == 5) {
                    this.out.write(',');
                } else if (context != 3) {
                    throw new IllegalStateException(Decrypter.decrypt(""));
                }
                newline();
                replaceTop(4);
                string(this.deferredName);
                this.deferredName = null;
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public final void string(String value) {
        try {
            String[] replacements = this.htmlSafe ? HTML_SAFE_REPLACEMENT_CHARS : REPLACEMENT_CHARS;
            this.out.write('\"');
            int last = 0;
            int length = value.length();
            for (int i = 0; i < length; ++i) {
                char c = value.charAt(i);
                String replacement;
                if (c < 128) {
                    replacement = replacements[c];
                    if (replacement == null) {
                        continue;
                    }
                } else if (c == '\u2028') {
                    replacement = Decrypter.decrypt("");
                } else if (c == '\u2029') {
                    replacement = Decrypter.decrypt("");
                } else {
                    continue;
                }
                if (last < i) {
                    this.out.write(value, last, i - last);
                }
                this.out.write(replacement);
                last = i + 1;
            }
            if (last < length) {
                this.out.write(value, last, length - last);
            }
            this.out.write('\"');
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public JsonWriter nullValue() {
        try {
            if (this.deferredName != null) {
                if (!this.serializeNulls) {
                    this.deferredName = null;
                    return this;
                }
                beforeName();
            }
            beforeValue();
            this.out.write(Decrypter.decrypt(""));
            return this;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public JsonWriter valueBool(boolean value) {
        try {
            beforeName();
            beforeValue();
            this.out.write(value ? Decrypter.decrypt("") : Decrypter.decrypt(""));
            return this;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public JsonWriter valueBoolean(Boolean value) {
        try {
            if (value == null) {
                return nullValue();
            }
            beforeName();
            beforeValue();
            this.out.write(value ? Decrypter.decrypt("") : Decrypter.decrypt(""));
            return this;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public JsonWriter valueNumber(Number value) {
        try {
            if (value == null) {
                return nullValue();
            }
            beforeName();
            String string = value.toString();
            if (!this.lenient &&
                (string.equals(Decrypter.decrypt("")) ||
                 string.equals(Decrypter.decrypt("")) ||
                 string.equals(Decrypter.decrypt("")))) {
                throw new IllegalArgumentException(Decrypter.decrypt("") + value);
            }
            beforeValue();
            this.out.append(string);
            return this;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public JsonWriter valueLong(long value) {
        try {
            beforeName();
            beforeValue();
            this.out.write(Long.toString(value));
            return this;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public void flush() throws IOException {
        if (this.stackSize == 0) {
            throw new IllegalStateException(Decrypter.decrypt(""));
        }
        this.out.flush();
    }

    public void close() throws IOException {
        this.out.close();
        int size = this.stackSize;
        if (size > 1 || (size == 1 && this.stack[size - 1] != 7)) {
            throw new IOException(Decrypter.decrypt(""));
        }
        this.stackSize = 0;
    }

    public JsonWriter valueString(String value) {
        if (value == null) {
            return nullValue();
        }
        beforeName();
        beforeValue();
        string(value);
        return this;
    }

    public final void beforeValue() {
        try {
            int context = peek();
            if (context == 1) {
                replaceTop(2);
                newline();
            } else if (context == 2) {
                this.out.append(',');
                newline();
            } else if (context == 4) {
                this.out.append(this.separator);
                replaceTop(5);
            } else {
                if (context != 6) {
                    if (context != 7) {
                        throw new IllegalStateException(Decrypter.decrypt(""));
                    }
                    if (!this.lenient) {
                        throw new IllegalStateException(Decrypter.decrypt(""));
                    }
                }
                replaceTop(7);
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public JsonWriter beginArray() {
        try {
            beforeName();
            beforeValue();
            push(1);
            this.out.write('[');
            return this;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public JsonWriter endArray() {
        closeScope(1, 2, ']');
        return this;
    }

    public JsonWriter beginObject() {
        try {
            beforeName();
            beforeValue();
            push(3);
            this.out.write('{');
            return this;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public JsonWriter endObject() {
        closeScope(3, 5, '}');
        return this;
    }

    public final JsonWriter closeScope(int empty, int nonEmpty, char closeBracket) {
        try {
            int context = peek();
            if (context != nonEmpty && context != empty) {
                throw new IllegalStateException(Decrypter.decrypt(""));
            }
            if (this.deferredName != null) {
                throw new IllegalStateException(
                    new StringBuilder(Decrypter.decrypt(""))
                        .append(this.deferredName)
                        .toString()
                );
            }
            this.stackSize--;
            if (context == nonEmpty) {
                newline();
            }
            this.out.write(closeBracket);
            return this;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
