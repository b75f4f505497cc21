/*
 * Finds the first slot whose J2meContext is this one, detaches its old view and builds the view
 * for the new displayable. If that slot is active, the view is shown in the zoom area; otherwise
 * the slot adapter rebinds that row. Only one slot is touched, and nothing happens if no slot
 * matches.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taldanex.emulator.SplitScreenActivity;

import javax.microedition.lcdui.Displayable;
import javax.microedition.shell.J2meContext;

/** Puts what a MIDlet's Display now shows into the MIDlet's slot, or the zoom area while that slot is played. */
public final class ContextUiRunnable implements Runnable {
    public final SplitScreenActivity activity;
    public final J2meContext context;
    public final Displayable displayable;
    public final int type;

    public ContextUiRunnable(SplitScreenActivity activity, J2meContext context, Displayable displayable, int type) {
        this.activity = activity;
        this.context = context;
        this.displayable = displayable;
        this.type = type;
    }

    @Override
    public final void run() {
        for (int i = 0; i < activity.slots.size(); i++) {
            SplitScreenActivity.SlotState slot = activity.slots.get(i);
            // Slots with no context are skipped, so a null context given here never matches any
            // slot.
            if (slot.context == null || slot.context != context) continue;
            // Detaching removes the old view from wherever it sits now, the zoom area or a slot
            // row. Android also refuses to add a view that still has a parent.
            if (slot.slotView != null && slot.slotView.getParent() != null) {
                ((ViewGroup) slot.slotView.getParent()).removeView(slot.slotView);
            }
            // A null displayable leaves the slot with no view, and the zoom area is then left
            // empty.
            slot.slotView = displayable != null ? displayable.getDisplayableView(activity) : null;
            if (slot == activity.activeSlot) {
                activity.zoomGameArea.removeAllViews();
                if (slot.slotView != null) {
                    activity.zoomGameArea.addView(slot.slotView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    slot.slotView.requestFocus();
                }
                new OverlayUpdateRunnable(activity, 0).run();
            } else {
                // Index i is passed to the adapter, so slot order and adapter row order must
                // match.
                activity.slotAdapter.notifyItemChanged(i);
            }
            return;
        }
    }
}
