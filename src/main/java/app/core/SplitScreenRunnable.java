package app.core;

import com.taldanex.emulator.SplitScreenActivity;

/** Sends the activity to the back once the floating bubble has started. */
public final class SplitScreenRunnable implements Runnable {
    public final SplitScreenActivity activity;
    public final int type;

    public SplitScreenRunnable(SplitScreenActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void run() {
        activity.moveTaskToBack(true);
    }
}
