/*
 * A PopupMenuWrapper dismiss listener that keeps the activity and a type code and declares no
 * methods.
 */
package app.core;

import com.taldanex.emulator.SplitScreenActivity;

public final class SplitScreenCallback implements PopupMenuWrapper.OnDismissListener {
    public final SplitScreenActivity activity;
    public final int type;

    public SplitScreenCallback(SplitScreenActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }
}
