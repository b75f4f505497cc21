package app.core;

public final class DoubleTypeAdapter extends TypeAdapter<Number> {
    @Override
    public final Number read(JsonReader in) {
        Number value = null;
        if (in.peek() == 9) {
            in.nextNull();
        } else {
            value = Double.valueOf(in.nextDouble());
        }
        return value;
    }

    @Override
    public final void write(JsonWriter out, Number value) {
        if (value == null) {
            out.nullValue();
        } else {
            double checkDouble = value.doubleValue();
            Gson.checkValidFloatingPoint(checkDouble);
            out.valueNumber(value);
        }
    }
}
