package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class ObserveOnSingleObserver<T> extends AtomicReference<Disposable> implements ValueObserver<T>, Disposable, Runnable {
    public final ValueObserver<? super T> downstream;
    public Throwable error;
    public final Scheduler scheduler;
    public T value;

    public ObserveOnSingleObserver(ValueObserver<? super T> downstream, Scheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onComplete() {
        DisposableHelper.replace(this, this.scheduler.schedule(this));
    }

    @Override
    public final void onError(Throwable error) {
        this.error = error;
        DisposableHelper.replace(this, this.scheduler.schedule(this));
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.setOnce(this, disposable)) {
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onSuccess(T value) {
        this.value = value;
        DisposableHelper.replace(this, this.scheduler.schedule(this));
    }

    @Override
    public final void run() {
        Throwable th = this.error;
        if (th != null) {
            this.downstream.onError(th);
        } else if (this.value == null) {
            this.downstream.onComplete();
        } else {
            this.downstream.onSuccess(this.value);
        }
    }
}
