package app.core;

import java.util.concurrent.Callable;

public final class CallableSingle<T> extends ReactiveSource<T> implements Callable<T> {

    public final Callable<? extends T> callable;

    public CallableSingle(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public final void subscribeActual(ValueObserver<? super T> observer) {
        ReferenceHandle<Runnable> disposable = new RunnableHandle(Callbacks.EMPTY_RUNNABLE);
        observer.onSubscribe(disposable);
        if (disposable.isDisposed()) {
            return;
        }
        Object call;
        try {
            call = this.callable.call();
        } catch (Throwable e) {
            ErrorUtils.throwIfFatal(e);
            if (!disposable.isDisposed()) {
                observer.onError(e);
                return;
            }
            RxUtils.reportUncaughtError(e);
            return;
        }
        if (disposable.isDisposed()) {
            return;
        }
        if (call == null) {
            observer.onComplete();
        } else {
            observer.onSuccess((T) call);
        }
    }

    @Override
    public final T call() throws Exception {
        return this.callable.call();
    }
}
