/*
 * One shared Runnable that does nothing when run, for reuse.
 */
package app.core;

/** Shared no-op callbacks. */
public final class Callbacks {
    public static final Runnable EMPTY_RUNNABLE = new Runnable() {
        @Override
        public void run() {
        }
    };
}
