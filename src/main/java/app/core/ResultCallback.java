package app.core;

public interface ResultCallback<T> {
    void onComplete();

    void onError(Throwable error);

    void onResponse(Disposable handle);

    void onSuccess(T result);
}
