/*
 * Dialog button listener whose type picks the action; which button was pressed is never read.
 */
package app.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.taldanex.emulator.SplitScreenActivity;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/** 0 frees cached images and fonts now; 1 opens the system page that grants the overlay permission. */
public final class DismissListener implements DialogInterface.OnClickListener {
    public final SplitScreenActivity activity;
    public final int type;

    public DismissListener(SplitScreenActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (type == 0) {
            Image.clearCache();
            Font.clearCache();
            // Requests a collection right after the caches drop their references, so freed images
            // and fonts can be reclaimed; System.gc is only a request.
            System.gc();
            return;
        }
        // Any type other than 0 lands here. The package: URI makes the settings page open on this
        // app's own entry.
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
    }
}
