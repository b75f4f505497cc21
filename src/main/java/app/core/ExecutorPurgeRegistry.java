package app.core;

import com.obf.Decrypter;

import java.util.ArrayList;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class ExecutorPurgeRegistry {
    public static final int purgePeriod;
    public static final boolean purgeEnabled;
    public static final AtomicReference<ScheduledExecutorService> purgeExecutor = new AtomicReference<>();
    public static final ConcurrentHashMap<ScheduledThreadPoolExecutor, Object> executors = new ConcurrentHashMap<>();

    public static final class PurgeTask implements Runnable {
        @Override
        public final void run() {
            for (ScheduledThreadPoolExecutor executor : new ArrayList<>(ExecutorPurgeRegistry.executors.keySet())) {
                if (executor.isShutdown()) {
                    ExecutorPurgeRegistry.executors.remove(executor);
                } else {
                    executor.purge();
                }
            }
        }
    }

    static {
        Properties properties = System.getProperties();
        String enabledKey = Decrypter.decrypt("");
        boolean enabled;
        if (properties.containsKey(enabledKey)) {
            enabled = Boolean.parseBoolean(properties.getProperty(enabledKey));
        } else {
            enabled = true;
        }
        int period = 1;
        if (enabled) {
            String periodKey = Decrypter.decrypt("");
            if (properties.containsKey(periodKey)) {
                try {
                    period = Integer.parseInt(properties.getProperty(periodKey));
                } catch (NumberFormatException e) {
                    period = 1;
                }
            }
        }
        purgeEnabled = enabled;
        purgePeriod = period;
        if (enabled) {
            while (true) {
                ScheduledExecutorService current = purgeExecutor.get();
                if (current != null) {
                    break;
                }
                ScheduledExecutorService created = Executors.newScheduledThreadPool(1, new NamedThreadFactory(Decrypter.decrypt("")));
                if (purgeExecutor.compareAndSet(current, created)) {
                    PurgeTask task = new PurgeTask();
                    long delay = purgePeriod;
                    created.scheduleAtFixedRate(task, delay, delay, TimeUnit.SECONDS);
                    break;
                }
                created.shutdownNow();
            }
        }
    }

    public static ScheduledExecutorService create(ThreadFactory threadFactory) {
        ScheduledExecutorService service = Executors.newScheduledThreadPool(1, threadFactory);
        if (purgeEnabled && (service instanceof ScheduledThreadPoolExecutor)) {
            ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) service;
            executors.put(executor, service);
        }
        return service;
    }
}
