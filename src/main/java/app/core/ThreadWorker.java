/*
 * Each ThreadWorker owns one scheduled executor, made by ExecutorPurgeRegistry from the given
 * factory. schedule submits tasks to that executor and returns a handle that cancels the Future,
 * and dispose shuts the executor down. Lease lets several users share one ThreadWorker: after its
 * own dispose it refuses work, but it only returns the worker to a pool and never stops the
 * thread.
 */
package app.core;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/** A worker with its own single thread; disposing it stops the thread. */
public final class ThreadWorker extends Scheduler.Worker {
    public final ScheduledExecutorService executor;
    public volatile boolean disposed;

    public ThreadWorker(ThreadFactory threadFactory) {
        this.executor = ExecutorPurgeRegistry.create(threadFactory);
    }

    @Override
    public Disposable schedule(final Runnable run) {
        // After dispose, the shared DISPOSED marker is returned and nothing is submitted.
        if (disposed) {
            return DisposableHelper.DISPOSED;
        }
        Future<?> future = executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    run.run();
                } catch (Throwable e) {
                    // Errors from the task are reported here rather than left inside the Future's
                    // result.
                    RxUtils.reportUncaughtError(e);
                }
            }
        });
        return new ReferenceHandle<Future<?>>(future) {
            @Override
            public void onDisposed(Future<?> value) {
                // cancel(false) removes a task that has not started yet but does not interrupt one
                // that is already running.
                value.cancel(false);
            }
        };
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            // shutdownNow interrupts the running task and drops the queued ones.
            executor.shutdownNow();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /** A worker lent from a shared ThreadWorker; disposing it gives the thread back to the pool (if any). */
    public static final class Lease extends Scheduler.Worker {
        public final ThreadWorker worker;
        public final ItemQueue<ThreadWorker> pool;
        public volatile boolean disposed;

        public Lease(ThreadWorker worker, ItemQueue<ThreadWorker> pool) {
            this.worker = worker;
            this.pool = pool;
        }

        @Override
        public Disposable schedule(Runnable run) {
            return disposed ? DisposableHelper.DISPOSED : worker.schedule(run);
        }

        @Override
        public void dispose() {
            if (!disposed) {
                disposed = true;
                if (pool != null) {
                    pool.offer(worker);
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
