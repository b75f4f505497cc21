package app.core;

/** Ends the process once every slot is closed. */
public final class ExitRunnable implements Runnable {
    public static final ExitRunnable INSTANCE = new ExitRunnable();

    @Override
    public final void run() {
        System.exit(0);
    }
}
