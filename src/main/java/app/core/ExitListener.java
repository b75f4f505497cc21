/*
 * One listener for two dialogs. With type 0, param is a one-element int array that keeps the last
 * tapped list index. With any other type, param is the SplitScreenActivity, and every slot is
 * closed on click.
 */
package app.core;

import android.content.DialogInterface;

import com.taldanex.emulator.SplitScreenActivity;

public final class ExitListener implements DialogInterface.OnClickListener {
    public final Object param;
    public final int type;

    public ExitListener(Object param, int type) {
        this.param = param;
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                // single-choice list: keep the checked row for the OK button
                ((int[]) this.param)[0] = which;
                return;
            default:
                ((SplitScreenActivity) this.param).closeAllSlots();
                return;
        }
    }
}
