package app.core;

import android.view.MotionEvent;
import android.view.View;

import com.taldanex.emulator.SplitScreenActivity;

/** Gives overlay touches to the virtual keyboard; those on no key fall through to the game. */
public final class OverlayTouchListener implements View.OnTouchListener {
    public final SplitScreenActivity activity;

    public OverlayTouchListener(SplitScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return activity.keyboard.onTouchEvent(event);
    }
}
