package app.core;

/** Receives a value. */
public interface ValueSetter {
    void setValue(Object value);
}
