/*
 * The proxy chooser's neutral button (case 0): opens the proxy list; when it closes, the chooser opens again for the slot.
 */
package app.core;

import android.content.DialogInterface;

import com.taldanex.emulator.SplitScreenActivity;

public final class ProxyNeutralListener implements DialogInterface.OnClickListener {
    public final SplitScreenActivity activity;
    public final SplitScreenActivity.SlotState slot;
    public final int type;

    public ProxyNeutralListener(SplitScreenActivity activity, SplitScreenActivity.SlotState slot, int type) {
        this.activity = activity;
        this.slot = slot;
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.type == 0) {
            String name = this.slot.context != null ? this.slot.context.getName() : null;
            ProxyDialogs.showProxyListDialog(this.activity, name, () -> this.activity.showProxyDialog(this.slot));
        }
    }
}
