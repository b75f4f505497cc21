package app.core;

import ar.com.hjg.pngj.PngjException;

public final class WrappedIOException extends PngjException
{
    public WrappedIOException(final Throwable cause) {
        super(cause);
    }
}
