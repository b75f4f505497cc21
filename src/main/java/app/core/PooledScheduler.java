/*
 * Hands out leases on a fixed array of single-thread workers, picked in turn by a shared counter.
 */
package app.core;

import java.util.concurrent.atomic.AtomicInteger;

/** Scheduler for computation: a fixed set of threads (one per CPU) shared round-robin by its workers. */
public class PooledScheduler extends Scheduler {
    public final ThreadWorker[] workers;
    public final AtomicInteger next = new AtomicInteger();

    public PooledScheduler() {
        this(Runtime.getRuntime().availableProcessors(), "RxComputationThreadPool");
    }

    public PooledScheduler(int threads, String prefix) {
        NamedThreadFactory threadFactory = new NamedThreadFactory(prefix, Thread.NORM_PRIORITY, true);
        workers = new ThreadWorker[threads];
        for (int i = 0; i < threads; i++) {
            workers[i] = new ThreadWorker(threadFactory);
        }
    }

    @Override
    public Worker createWorker() {
        // floorMod keeps the index in range once the counter wraps to negative values; with 4
        // threads, counts 0 to 5 pick threads 0,1,2,3,0,1. The lease gets no pool, so disposing it
        // leaves the shared thread running.
        return new ThreadWorker.Lease(workers[Math.floorMod(next.getAndIncrement(), workers.length)], null);
    }
}
