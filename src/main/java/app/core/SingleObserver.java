package app.core;

public interface SingleObserver<T> {
    void onError(Throwable t);
    void onSubscribe(Payload payload);
    void onSuccess(T t);
}
