package app.core;

import android.view.View;

public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int type;

    public ActionRunnable(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void run() {
        // 11: the log console opens scrolled to its last line
        ((LogConsoleDialog) target).scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
