/*
 * onSubscribe stores the upstream Disposable once. On success or error the field is marked
 * DISPOSED before the matching consumer runs, so isDisposed is already true during the callback.
 * An exception the consumer throws is checked for fatal kinds and then reported as uncaught
 * instead of propagating.
 */
package app.core;

import androidx.core.util.Consumer;

import java.util.concurrent.atomic.AtomicReference;

/** Hands a source's value or error to two Consumers; errors thrown by them are reported as uncaught. */
public final class ConsumerObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable {
    public final Consumer<? super T> onSuccess;
    public final Consumer<? super Throwable> onError;

    public ConsumerObserver(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onSuccess(T value) {
        // Marking disposed first means a dispose() from inside the consumer finds DISPOSED and
        // does not touch the finished upstream.
        lazySet(DisposableHelper.DISPOSED);
        try {
            onSuccess.accept(value);
        } catch (Throwable e) {
            ErrorUtils.throwIfFatal(e);
            RxUtils.reportUncaughtError(e);
        }
    }

    @Override
    public void onError(Throwable error) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            onError.accept(error);
        } catch (Throwable e) {
            ErrorUtils.throwIfFatal(e);
            // The source error is attached as suppressed to the consumer's own exception, so the
            // report carries both.
            e.addSuppressed(error);
            RxUtils.reportUncaughtError(e);
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
