package app.core;

/** A Disposable that runs its Runnable when disposed. */
public final class RunnableHandle extends ReferenceHandle<Runnable> {

    public RunnableHandle(Runnable value) {
        super(value);
    }

    @Override
    public void onDisposed(Runnable value) {
        value.run();
    }
}
