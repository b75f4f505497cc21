package app.core;

/** Receives each query that a database opened with {@link CursorFactoryWrapper} runs. */
public interface QueryLogger {
    void log(QueryEntry entry);
}
