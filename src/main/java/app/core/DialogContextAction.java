/*
 * Click on a dialog's own button: case 3 closes the dialog.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public final class DialogContextAction implements View.OnClickListener {
    public final Context context;
    public final Dialog dialog;
    /**
     * Only 3 acts, dismissing the dialog; any other value makes clicks no-ops. The context is
     * stored, but onClick never reads it.
     */
    public final int type;

    public DialogContextAction(Context context, Dialog dialog, int type) {
        this.context = context;
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        if (this.type == 3) {
            this.dialog.dismiss();
        }
    }
}
