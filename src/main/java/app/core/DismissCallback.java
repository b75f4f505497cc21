/*
 * Runs the given runnable (if any) when a dialog is dismissed.
 */
package app.core;

import android.content.DialogInterface;

public final class DismissCallback implements DialogInterface.OnDismissListener {
    public final Runnable runnable;

    public DismissCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (this.runnable != null) {
            this.runnable.run();
        }
    }
}
