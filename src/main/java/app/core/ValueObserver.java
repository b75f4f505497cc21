package app.core;

/** Observer of a ReactiveSource: one value (onSuccess), no value (onComplete) or an error. */
public interface ValueObserver<T> extends SingleObserver<T> {
    void onComplete();
}
