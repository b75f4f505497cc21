package app.core;

import java.util.concurrent.Callable;

public final class ServiceHolders {
    public static final class SingleWorkerHolder {
        public static final SingleWorkerScheduler instance = new SingleWorkerScheduler();
    }
    public static final class SingleWorkerSupplier implements Callable<SingleWorkerScheduler> {
        @Override
        public final SingleWorkerScheduler call() {
            return SingleWorkerHolder.instance;
        }
    }

    public static final class PooledHolder {
        public static final PooledScheduler instance = new PooledScheduler();
    }
    public static final class PooledSupplier implements Callable<PooledScheduler> {
        @Override
        public final PooledScheduler call() {
            return PooledHolder.instance;
        }
    }

    public static final class ThreadHolder {
        public static final ThreadScheduler instance = new ThreadScheduler();
    }
    public static final class ThreadSupplier implements Callable<ThreadScheduler> {
        @Override
        public final ThreadScheduler call() {
            return ThreadHolder.instance;
        }
    }

    public static final class CachedHolder {
        public static final CachedScheduler instance = new CachedScheduler();
    }
    public static final class CachedSupplier implements Callable<CachedScheduler> {
        @Override
        public final CachedScheduler call() {
            return CachedHolder.instance;
        }
    }

    public static final Scheduler singleWorkerScheduler = RxUtils.callNonNull(new SingleWorkerSupplier());
    public static final Scheduler pooledScheduler = RxUtils.callNonNull(new PooledSupplier());
    public static final Scheduler cachedScheduler = RxUtils.callNonNull(new CachedSupplier());

    static {
        // Reading the instance makes sure its class is initialized.
        CurrentThreadScheduler current = CurrentThreadScheduler.INSTANCE;
        RxUtils.callNonNull(new ThreadSupplier());
    }
}
