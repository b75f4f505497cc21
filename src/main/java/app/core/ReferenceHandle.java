package app.core;

import java.util.concurrent.atomic.AtomicReference;

/** A Disposable holding a value; disposing it clears the value once and hands it to onDisposed. */
public abstract class ReferenceHandle<T> extends AtomicReference<T> implements Disposable {

    public ReferenceHandle(T value) {
        super(value);
    }

    public abstract void onDisposed(T value);

    @Override
    public final void dispose() {
        T value = get();
        if (value != null) {
            value = getAndSet(null);
            if (value != null) {
                onDisposed(value);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }
}
