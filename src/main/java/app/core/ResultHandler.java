package app.core;

/** Handles a result status. */
public interface ResultHandler {
    void handle(Result.Status status);
}
