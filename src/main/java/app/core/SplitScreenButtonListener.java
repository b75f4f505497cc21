/*
 * One click listener serves three split-screen buttons, chosen by type; any type other than 0 or 1
 * toggles the soft keyboard.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.taldanex.emulator.SplitScreenActivity;

/** 0 adds a slot; 1 wakes from auto sleep; 2 shows or hides the soft keyboard. */
public final class SplitScreenButtonListener implements View.OnClickListener {
    public final SplitScreenActivity activity;
    public final int type;

    public SplitScreenButtonListener(SplitScreenActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                activity.slots.add(new SplitScreenActivity.SlotState(activity.nextSlotId()));
                // The new slot is appended, so its position is the last index. The slot count is
                // then saved and the empty view updated.
                activity.slotAdapter.notifyItemInserted(activity.slots.size() - 1);
                activity.saveSlotCount();
                activity.updateEmptyView();
                return;
            case 1:
                activity.toggleSleep();
                return;
            default:
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_FORCED keeps the keyboard open until it is toggled again or hidden
                // explicitly.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }
}
