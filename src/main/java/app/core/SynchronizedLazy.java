package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.obf.Decrypter;

import java.io.Serializable;

public final class SynchronizedLazy<T> implements Serializable {

    public Function0<? extends T> initializer;
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(Function0 initializer) {
        this.initializer = initializer;
        this.value = RuntimeChecks.UNINITIALIZED;
        this.lock = this;
    }

    public final T getValue() {
        Object current = this.value;

        if (current != RuntimeChecks.UNINITIALIZED) {
            return (T) current;
        } else {
            Object result;
            // Double-checked initialization; the initializer is released once used.
            synchronized (this.lock) {
                result = this.value;

                if (result == RuntimeChecks.UNINITIALIZED) {
                    Function0<? extends T> init = this.initializer;
                    Intrinsics.checkNotNull(init);

                    T newValue = init.invoke();
                    this.value = newValue;
                    this.initializer = null;
                    result = newValue;
                }
            }
            return (T) result;
        }
    }

    @Override
    public final String toString() {
        return (this.value != RuntimeChecks.UNINITIALIZED) ? String.valueOf(this.getValue())
                : Decrypter.decrypt("");
    }
}
