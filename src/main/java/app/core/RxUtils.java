package app.core;

import com.obf.Decrypter;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class RxUtils {

    public static Scheduler callNonNull(Callable<? extends Scheduler> callable) {
        try {
            Scheduler value = callable.call();
            Objects.requireNonNull(value, Decrypter.decrypt(""));
            return value;
        } catch (Throwable e) {
            throw ErrorUtils.wrapOrThrow(e);
        }
    }

    public static void reportUncaughtError(Throwable th) {
        if (th != null) {
            boolean isRuntimeError = (th instanceof MissingErrorHandlerException)
                    || (th instanceof BackpressureOverflowException)
                    || (th instanceof IllegalStateException)
                    || (th instanceof NullPointerException)
                    || (th instanceof IllegalArgumentException)
                    || (th instanceof MultipleErrorsException);
            if (!isRuntimeError) {
                th = new UndeliveredException(th);
            }
        } else {
            th = new NullPointerException(Decrypter.decrypt(""));
        }

        Thread currentThread = Thread.currentThread();
        th.printStackTrace();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, th);
    }
}
