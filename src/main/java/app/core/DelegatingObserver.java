/*
 * Forwards a source that ends with a value, an error or a bare completion to a SingleObserver. It
 * hands itself downstream as the Disposable, so disposing from downstream disposes the upstream
 * stored in onSubscribe.
 */
package app.core;

import java.util.NoSuchElementException;

/** Takes the value at the given index of a source (0: its only value) to a SingleObserver; none is an error. */
public final class DelegatingObserver<T> implements ValueObserver<T>, Disposable {
    public final SingleObserver<? super T> downstream;
    public final long index;
    public Disposable upstream;

    public DelegatingObserver(SingleObserver<? super T> downstream, long index) {
        this.downstream = downstream;
        this.index = index;
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.upstream = d;
        downstream.onSubscribe(this);
    }

    @Override
    public void onSuccess(T value) {
        // Only index 0 can succeed. With index 1, for example, an arriving value 7 still becomes a
        // NoSuchElementException.
        if (index == 0) {
            downstream.onSuccess(value);
        } else {
            downstream.onError(new NoSuchElementException());
        }
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        downstream.onError(new NoSuchElementException());
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
