package app.core;

import android.util.AndroidRuntimeException;

/**
 * Runtime exception that carries a message.
 */
public final class AppRuntimeException extends AndroidRuntimeException {
    public AppRuntimeException(String message) {
        super(message);
    }
}
