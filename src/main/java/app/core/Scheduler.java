package app.core;

/** A scheduler: runs tasks on the threads of the workers it creates. */
public abstract class Scheduler {

    /** Runs tasks one after another, in order, on its thread. */
    public abstract static class Worker implements Disposable {
        public abstract Disposable schedule(Runnable run);
    }

    public abstract Worker createWorker();

    /** Runs the task once on a new worker, which is disposed when the task ends. */
    public Disposable schedule(Runnable run) {
        Worker worker = createWorker();
        worker.schedule(new DisposeTask(run, worker));
        return worker;
    }

    static final class DisposeTask implements Runnable {
        final Runnable run;
        final Worker worker;

        DisposeTask(Runnable run, Worker worker) {
            this.run = run;
            this.worker = worker;
        }

        @Override
        public void run() {
            try {
                run.run();
            } finally {
                worker.dispose();
            }
        }
    }
}
