package app.core;

/** Marker for a lazy value that is not computed yet. */
public final class RuntimeChecks {
    public static final Object UNINITIALIZED = new Object();
}
