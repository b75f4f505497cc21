package app.core;

/** Receives a result. */
public interface ResultListener {
    void onResult(Object result);
}
