package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class ObserveOnSingleObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable, Runnable {
    public final SingleObserver<? super T> downstream;
    public Throwable error;
    public final LazyValue scheduler;
    public T value;

    public ObserveOnSingleObserver(SingleObserver<? super T> downstream, LazyValue scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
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
        } else {
            this.downstream.onSuccess(this.value);
        }
    }
}
