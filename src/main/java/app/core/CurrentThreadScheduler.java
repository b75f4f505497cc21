/*
 * Each worker owns a queue and a draining flag. schedule adds the task and, if no drain is
 * running, runs queued tasks in order until the queue is empty or the worker is disposed. Tasks
 * therefore run synchronously inside the outermost schedule call. A task scheduled from inside
 * another waits in the queue until the current one returns.
 */
package app.core;

import java.util.ArrayDeque;

/** Scheduler that runs tasks on the calling thread; a task scheduled while another runs waits for it to end. */
public final class CurrentThreadScheduler extends Scheduler {
    public static final CurrentThreadScheduler INSTANCE = new CurrentThreadScheduler();

    @Override
    public Worker createWorker() {
        return new QueueWorker();
    }

    static final class QueueWorker extends Worker {
        final ArrayDeque<Runnable> queue = new ArrayDeque<>();
        /**
         * The queue and this flag have no locking, so a worker must be scheduled on from one
         * thread at a time.
         */
        boolean draining;
        volatile boolean disposed;

        @Override
        public Disposable schedule(final Runnable run) {
            if (disposed) {
                return DisposableHelper.DISPOSED;
            }
            queue.add(run);
            if (!draining) {
                draining = true;
                try {
                    Runnable next;
                    while (!disposed && (next = queue.poll()) != null) {
                        next.run();
                    }
                } finally {
                    draining = false;
                }
            }
            // The returned handle removes the task only if it is still waiting; once the task has
            // run, the handle has no effect.
            return new RunnableHandle(new Runnable() {
                @Override
                public void run() {
                    queue.remove(run);
                }
            });
        }

        @Override
        public void dispose() {
            disposed = true;
            queue.clear();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
