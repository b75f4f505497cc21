package app.core;

public final class WrappedIOException extends InvalidFormatException
{
    public WrappedIOException(final Throwable cause) {
        super(cause);
    }
}
