package app.core;

import com.obf.Decrypter;

import java.util.concurrent.ThreadFactory;

public final class ThreadScheduler extends Scheduler {

    public static final NamedThreadFactory sharedFactory;
    public final ThreadFactory threadFactory;

    static {
        int cpu = Math.max(1,
                Math.min(10, Integer.getInteger(Decrypter.decrypt(""), 5)));
        String prefix = Decrypter.decrypt("");
        sharedFactory = new NamedThreadFactory(prefix, cpu, false);
    }

    public ThreadScheduler() {
        this.threadFactory = sharedFactory;
    }

    @Override
    public final Scheduler.Worker createWorker() {
        return new ThreadWorker(this.threadFactory);
    }
}
