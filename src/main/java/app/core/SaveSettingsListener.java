/*
 * When its button is clicked, writes the memory dialog's forced-GC switch and its threshold and
 * interval texts to the shared preferences.
 */
package app.core;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.obf.Decrypter;
import com.taldanex.emulator.SplitScreenActivity;

/** Saves the memory management dialog under the keys its menu entry reads. */
public final class SaveSettingsListener implements DialogInterface.OnClickListener {
    public final SplitScreenActivity activity;
    public final EditText threshold;
    public final EditText interval;
    public final SharedPreferences preferences;
    public final SwitchCompat forceGc;

    public SaveSettingsListener(SplitScreenActivity activity, EditText threshold, EditText interval, SharedPreferences preferences, SwitchCompat forceGc) {
        this.activity = activity;
        this.threshold = threshold;
        this.interval = interval;
        this.preferences = preferences;
        this.forceGc = forceGc;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // All three values go into one editor, so they are saved together. apply updates the
        // preferences in memory at once and writes them to disk in the background. The texts are
        // stored exactly as entered, without parsing or range checks.
        preferences.edit()
                .putBoolean(Decrypter.decrypt(""), forceGc.isChecked())
                .putString(Decrypter.decrypt(""), threshold.getText().toString())
                .putString(Decrypter.decrypt(""), interval.getText().toString())
                .apply();
    }
}
