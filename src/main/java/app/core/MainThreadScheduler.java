/*
 * Each worker posts tasks to one main-looper Handler as Messages tagged with the worker itself.
 * Its dispose can then drop every pending task of that worker with one
 * removeCallbacksAndMessages(this) call. schedule returns the HandlerTask, whose own dispose
 * removes just that task.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Scheduler that runs tasks on the Android main looper. */
public final class MainThreadScheduler extends Scheduler {
    public static final MainThreadScheduler INSTANCE = new MainThreadScheduler(new Handler(Looper.getMainLooper()));
    public final Handler handler;

    public MainThreadScheduler(Handler handler) {
        this.handler = handler;
    }

    public static MainThreadScheduler get() {
        return INSTANCE;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(handler);
    }

    static final class HandlerWorker extends Worker {
        final Handler handler;
        volatile boolean disposed;

        HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Disposable schedule(Runnable run) {
            if (disposed) {
                return DisposableHelper.DISPOSED;
            }
            HandlerTask task = new HandlerTask(handler, run);
            Message message = Message.obtain(handler, task);
            message.obj = this;
            handler.sendMessage(message);
            // Checks again after posting. If dispose ran between the first check and sendMessage,
            // the new message could miss the token removal, so it is removed here.
            if (disposed) {
                handler.removeCallbacks(task);
                return DisposableHelper.DISPOSED;
            }
            return task;
        }

        @Override
        public void dispose() {
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    static final class HandlerTask implements Runnable, Disposable {
        final Handler handler;
        final Runnable run;
        volatile boolean disposed;

        HandlerTask(Handler handler, Runnable run) {
            this.handler = handler;
            this.run = run;
        }

        @Override
        public void run() {
            // The disposed flag is not checked here. Cancelling relies on removal from the
            // handler, so a task that has already started runs to its end.
            run.run();
        }

        @Override
        public void dispose() {
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
