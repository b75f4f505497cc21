/*
 * Shared, stateless show listener for the log dialog. It replaces the neutral button's click
 * handler, so pressing the button clears LogBuffer and the tvLog text while the dialog stays open.
 */
package app.core;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taldanex.emulator.R;

public final class ShowListener implements DialogInterface.OnShowListener {
    public static final ShowListener INSTANCE = new ShowListener();

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog dialog = (AlertDialog) dialogInterface;
        TextView logView = dialog.findViewById(R.id.tvLog);
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> {
            LogBuffer.clear();
            logView.setText("");
        });
    }
}
