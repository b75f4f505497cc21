package app.core;

/** Scheduler for blocking work (IO): each worker gets a thread of its own, reused once the worker is disposed. */
public final class CachedScheduler extends Scheduler {
    public final NamedThreadFactory threadFactory = new NamedThreadFactory("RxCachedThreadScheduler");
    public final LinkedQueue<ThreadWorker> idle = new LinkedQueue<>();

    @Override
    public Worker createWorker() {
        ThreadWorker worker = idle.poll();
        if (worker == null) {
            worker = new ThreadWorker(threadFactory);
        }
        return new ThreadWorker.Lease(worker, idle);
    }
}
