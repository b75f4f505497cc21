/*
 * install wraps the current System.out and System.err in autoflushing PrintStreams over Capture.
 * Capture writes each chunk to the old stream first and then passes it to append. append adds the
 * text to the shared log under its lock and then calls the listener, if one is set, outside the
 * lock.
 */
package app.core;

import java.io.OutputStream;
import java.io.PrintStream;

/** Keeps what the app and its MIDlets print to System.out/err; the open log console listens to it. */
public final class LogBuffer {
    public static final StringBuilder log = new StringBuilder();
    public static volatile Listener listener;

    public interface Listener {
        void onLog(String text);
    }

    public static void install() {
        System.setOut(new PrintStream(new Capture(System.out), true));
        System.setErr(new PrintStream(new Capture(System.err), true));
    }

    public static void append(String text) {
        synchronized (log) {
            log.append(text);
        }
        // The listener is read into a local once, so clearing it from another thread between the
        // check and the call cannot lead to a null call.
        Listener l = listener;
        if (l != null) {
            l.onLog(text);
        }
    }

    public static void clear() {
        synchronized (log) {
            log.setLength(0);
        }
    }

    private static final class Capture extends OutputStream {
        private final PrintStream out;

        Capture(PrintStream out) {
            this.out = out;
        }

        @Override
        public void write(int b) {
            write(new byte[]{(byte) b}, 0, 1);
        }

        @Override
        public void write(byte[] b, int off, int len) {
            out.write(b, off, len);
            append(new String(b, off, len));
        }
    }
}
