package app.core;

public final class ResultCallbackAdapter implements ResultListener {
    public final ResultHandler handler;

    public ResultCallbackAdapter(ResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(Object result) {
        Result.Status status = (Result.Status) result;
        if (status == null) {
            status = new Result.Status(-3);
        }
        this.handler.handle(status);
    }
}
