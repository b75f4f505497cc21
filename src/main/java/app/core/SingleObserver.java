package app.core;

public interface SingleObserver<T> {
    void onError(Throwable t);
    void onSubscribe(Disposable disposable);
    void onSuccess(T t);
}
