package app.core;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DoubleTypeAdapter extends TypeAdapter<Number> {
    @Override
    public final Number read(JsonReader in) throws IOException {
        Number value = null;
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
        } else {
            value = Double.valueOf(in.nextDouble());
        }
        return value;
    }

    @Override
    public final void write(JsonWriter out, Number value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            double checkDouble = value.doubleValue();
            if (Double.isNaN(checkDouble) || Double.isInfinite(checkDouble)) {
                throw new IllegalArgumentException(checkDouble + " is not a valid double value as per JSON specification.");
            }
            out.value(value);
        }
    }
}
