package app.core;

public final class LogBuffer {
    public static final StringBuilder log = new StringBuilder();
    public static volatile Listener listener;

    public interface Listener {
    }

    public static void clear() {
        synchronized (log) {
            log.setLength(0);
        }
    }
}
