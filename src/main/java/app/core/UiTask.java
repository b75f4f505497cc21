/*
 * Applies a MIDlet event to the split-screen activity, chosen by type. Any type other than 2 is
 * handled as an exit, with value as the MIDlet's context.
 */
package app.core;

import com.taldanex.emulator.SplitScreenActivity;

import javax.microedition.shell.J2meContext;

/** 2 shows a MIDlet's error; 3 clears the slot of a MIDlet that exited. */
public final class UiTask implements Runnable {
    public final SplitScreenActivity activity;
    public final Object value;
    public final int type;

    public UiTask(SplitScreenActivity activity, Object value, int type) {
        this.activity = activity;
        this.value = value;
        this.type = type;
    }

    @Override
    public final void run() {
        if (type == 2) {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity);
            builder.setMessage((String) value);
            builder.setPositiveButton(android.R.string.ok, null);
            builder.show();
            return;
        }
        for (SplitScreenActivity.SlotState slot : activity.slots) {
            // Slots are matched by identity of the context. Only the first match is stopped, and
            // nothing happens if no slot holds the context any more.
            if (slot.context == (J2meContext) value) {
                ActionClickListener.stopSlot(activity, slot);
                return;
            }
        }
    }
}
