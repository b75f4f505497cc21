/*
 * Base of a small single-result chain: subclasses do their work in subscribeActual, and
 * subscribeOn and observeOn wrap a source in another one. subscribeOn first hands the observer a
 * SubscribeOnObserver, then schedules that observer so the wrapped source subscribes on the
 * scheduler's thread. observeOn wraps the observer instead, passing results through
 * ObserveOnSingleObserver with the scheduler.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

/** A source that gives its observer at most one value (onSuccess), none (onComplete) or an error. */
public abstract class ReactiveSource<T> {

    public abstract void subscribeActual(ValueObserver<? super T> observer);

    /** Subscribes to this source (and so runs its work) on a thread of the scheduler. */
    public final ReactiveSource<T> subscribeOn(Scheduler scheduler) {
        return new SubscribeOnSource<>(this, scheduler);
    }

    /** Delivers this source's result to the observer on the scheduler. */
    public final ReactiveSource<T> observeOn(final Scheduler scheduler) {
        final ReactiveSource<T> source = this;
        return new ReactiveSource<T>() {
            @Override
            public void subscribeActual(ValueObserver<? super T> observer) {
                // Subscription itself still runs on the caller's thread; only the observer is
                // wrapped.
                source.subscribeActual(new ObserveOnSingleObserver<T>(observer, scheduler));
            }
        };
    }

    static final class SubscribeOnSource<T> extends ReactiveSource<T> {
        final ReactiveSource<T> source;
        final Scheduler scheduler;

        SubscribeOnSource(ReactiveSource<T> source, Scheduler scheduler) {
            this.source = source;
            this.scheduler = scheduler;
        }

        @Override
        public void subscribeActual(ValueObserver<? super T> observer) {
            SubscribeOnObserver<T> parent = new SubscribeOnObserver<>(observer, source);
            // onSubscribe comes before scheduling, so the downstream can dispose the parent even
            // before the task runs.
            observer.onSubscribe(parent);
            // The Disposable from the scheduler is kept in parent.task, so that dispose reaches
            // the scheduled task as well.
            DisposableHelper.replace(parent.task, scheduler.schedule(parent));
        }
    }

    static final class SubscribeOnObserver<T> extends AtomicReference<Disposable>
            implements ValueObserver<T>, Disposable, Runnable {
        final ValueObserver<? super T> downstream;
        final ReactiveSource<T> source;
        final AtomicReference<Disposable> task = new AtomicReference<>();

        SubscribeOnObserver(ValueObserver<? super T> downstream, ReactiveSource<T> source) {
            this.downstream = downstream;
            this.source = source;
        }

        @Override
        public void run() {
            // Runs on the scheduler's thread and subscribes the upstream with this object as its
            // observer, so its results pass straight to downstream.
            source.subscribeActual(this);
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            // Disposes both the upstream Disposable held in this reference and the scheduled task.
            DisposableHelper.dispose(this);
            DisposableHelper.dispose(task);
        }

        @Override
        public boolean isDisposed() {
            return get() == DisposableHelper.DISPOSED;
        }
    }
}
