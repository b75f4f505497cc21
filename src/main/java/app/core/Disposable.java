package app.core;

/** A handle to a running subscription or scheduled task that can be cancelled. */
public interface Disposable {
    void dispose();

    boolean isDisposed();
}
