/*
 * Runs one of three actions picked by type, and the type also decides what target and arg hold.
 * Type 1 only opens a confirm dialog and passes this same object as its OK listener, so the
 * removal happens later in onClick(DialogInterface, int). Other types call stopSlot, which ends
 * the MIDlet and then refreshes the slot adapter and the foreground service.
 */
package app.core;

import android.content.DialogInterface;
import android.view.View;

import com.taldanex.emulator.R;
import com.taldanex.emulator.SplitScreenActivity;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

/**
 * 0 fires a command of the shown displayable; 1 asks to remove a slot, then removes it;
 * 2 stops the MIDlet running in a slot.
 */
public final class ActionClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final Object target;
    public final Object arg;
    /**
     * Type 0 needs a Displayable and a Command. Type 1 needs a SlotAdapter and a SlotViewHolder.
     * Any other value needs a SlotAdapter and a SlotState.
     */
    public final int type;

    public ActionClickListener(Object target, Object arg, int type) {
        this.target = target;
        this.arg = arg;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ((Displayable) target).fireCommandAction((Command) arg);
                return;
            case 1:
                AlertDialogBuilder builder = new AlertDialogBuilder(((SplitScreenActivity.SlotAdapter) target).outer);
                builder.setTitle(R.string.delete);
                // Passing this sends the OK press back to this listener's dialog onClick.
                builder.setPositiveButton(android.R.string.ok, this);
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
                return;
            default:
                stopSlot(((SplitScreenActivity.SlotAdapter) target).outer, (SplitScreenActivity.SlotState) arg);
        }
    }

    /**
     * The holder's position is read when OK is pressed, not when the dialog opened.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((SplitScreenActivity.SlotAdapter) target).outer.removeSlot(((SplitScreenActivity.SlotAdapter.SlotViewHolder) arg).getBindingAdapterPosition());
    }

    /** Ends the slot's MIDlet and empties the slot. */
    public static void stopSlot(SplitScreenActivity activity, SplitScreenActivity.SlotState slot) {
        // Leaves zoom first when the slot being stopped is the one shown full-size.
        if (slot == activity.activeSlot) activity.exitZoom();
        if (slot.context != null) {
            if (slot.context.getMidletThread() != null) slot.context.getMidletThread().quitAndDestroy();
            slot.context.release();
            // Clears the activity's active context only when it belongs to this slot, so another
            // running MIDlet stays active.
            if (activity.activeContext == slot.context) activity.activeContext = null;
        }
        slot.context = null;
        slot.appItem = null;
        slot.slotView = null;
        // The slot stays in the list but is emptied, and the adapter redraws it.
        activity.slotAdapter.notifyDataSetChanged();
        activity.updateForegroundService();
    }
}
