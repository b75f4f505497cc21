package app.core;

import com.taldanex.emulator.SplitScreenActivity;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.shell.J2meContext;

public final class OverlayUpdateRunnable implements Runnable {

    public final int mode;
    public final SplitScreenActivity activity;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {

                activity.updateKeyboardBounds();
                if (activity.keyboard != null) {
                    J2meContext context = activity.activeContext;
                    Displayable current;
                    if (context != null && context.getDisplay() != null) {
                        current = activity.activeContext.getDisplay().getCurrent();
                    } else {
                        current = null;
                    }

                    // Attach the overlay and keyboard only while a canvas is on screen.
                    if (current instanceof Canvas) {
                        Canvas canvas = (Canvas) current;
                        canvas.setOverlayView(activity.overlayView);
                        canvas.setOverlay(null);
                        activity.keyboard.setTarget(canvas);
                        activity.keyboard.show();
                        activity.overlayView.setVisibility(true);
                        activity.overlayView.postInvalidate();
                    } else {
                        activity.keyboard.setTarget(null);
                        activity.overlayView.setVisibility(false);
                    }
                }

                activity.updateBottomBar();
                break;
            }
            default: {
                SplitScreenActivity.openOverlayOrBubble(this.activity);
                break;
            }
        }
    }

    public OverlayUpdateRunnable(SplitScreenActivity activity, int mode) {
        this.mode = mode;

        this.activity = activity;
    }
}
