package app.core;

/** Scheduler whose workers all share one thread, so their tasks run one after another. */
public final class SingleWorkerScheduler extends PooledScheduler {
    public SingleWorkerScheduler() {
        super(1, "RxSingleScheduler");
    }
}
