/*
 * Clears the log dialog's pendingScroll flag, then scrolls the dialog's scroll view all the way
 * down to the end of its content.
 */
package app.core;

import android.view.View;

public final class ScrollRunnable implements Runnable {
    public final LogConsoleDialog dialog;
    public final int type;

    public ScrollRunnable(LogConsoleDialog dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public final void run() {
        dialog.pendingScroll = false;
        dialog.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
