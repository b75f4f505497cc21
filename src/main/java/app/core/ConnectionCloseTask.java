/*
 * Runnable that, for type 11 only, closes the target J2meContext's connections; other types do
 * nothing.
 */
package app.core;

import javax.microedition.shell.J2meContext;

public final class ConnectionCloseTask implements Runnable {
    public final Object target;
    public final int type;

    public ConnectionCloseTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void run() {
        if (this.type == 11) {
            J2meContext.closeConnections((J2meContext) this.target);
        }
    }
}
