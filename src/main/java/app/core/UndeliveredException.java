package app.core;

/** Wraps an error that no observer could take. */
public final class UndeliveredException extends IllegalStateException {
    public UndeliveredException(Throwable cause) {
        super("The exception could not be delivered to the consumer", cause);
    }
}
