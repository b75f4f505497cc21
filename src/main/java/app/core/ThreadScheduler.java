package app.core;

import com.obf.Decrypter;

import java.util.concurrent.ThreadFactory;

public final class ThreadScheduler extends Scheduler {

    public static final NamedThreadFactory sharedFactory;
    public final ThreadFactory threadFactory;

    static {
        int priority = Math.max(Thread.MIN_PRIORITY,
                Math.min(Thread.MAX_PRIORITY, Integer.getInteger(Decrypter.decrypt(""), Thread.NORM_PRIORITY)));
        String prefix = Decrypter.decrypt("");
        sharedFactory = new NamedThreadFactory(prefix, priority, false);
    }

    public ThreadScheduler() {
        this.threadFactory = sharedFactory;
    }

    @Override
    public final Scheduler.Worker createWorker() {
        return new ThreadWorker(this.threadFactory);
    }
}
