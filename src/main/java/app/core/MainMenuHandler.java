package app.core;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.taldanex.emulator.R;
import com.taldanex.emulator.SplitScreenActivity;
import com.obf.Decrypter;

import java.io.File;
import java.util.Objects;

import javax.microedition.lcdui.pointer.VirtualKeyboard;
import javax.microedition.shell.MicroLoader;

import org.acra.util.Predicate;

public final class MainMenuHandler implements PopupMenuWrapper.OnMenuItemClickListener, VirtualKeyboard.LayoutListener, Predicate {
    public final Object context;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        SplitScreenActivity activity = (SplitScreenActivity) context;
        Objects.requireNonNull(activity);

        int itemId = menuItem.getItemId();
        boolean handled = true;

        if (itemId == R.id.action_bubble) {

            if (activity.popupMenu != null) {
                try {
                    activity.popupMenu.dismiss();
                } catch (Exception ignored) {
                }
                activity.popupMenu = null;
            }

            new Handler(Looper.getMainLooper()).postDelayed(new OverlayUpdateRunnable(activity, 1), 200L);
        } else if (itemId == R.id.action_memory_management) {
            SharedPreferences sharedPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity);
            boolean forceGc = sharedPreferences.getBoolean(Decrypter.decrypt(""), false);
            String thresholdValue = sharedPreferences.getString(Decrypter.decrypt(""), "");
            String intervalValue = sharedPreferences.getString(Decrypter.decrypt(""), "");
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_memory_management, null);
            SwitchCompat switchGc = view.findViewById(R.id.switch_force_gc);
            EditText threshold = view.findViewById(R.id.edit_gc_threshold);
            EditText interval = view.findViewById(R.id.edit_gc_interval);
            switchGc.setChecked(forceGc);
            threshold.setText(thresholdValue);
            interval.setText(intervalValue);
            threshold.setEnabled(forceGc);
            interval.setEnabled(forceGc);
            switchGc.setOnCheckedChangeListener(new ToggleListener(threshold, interval));
            AlertDialogBuilder dialog = new AlertDialogBuilder(activity);
            dialog.setTitle(R.string.pref_memory_management_title);
            dialog.setView(view);
            dialog.setPositiveButton(android.R.string.ok, new SaveSettingsListener(activity, threshold, interval, sharedPreferences, switchGc));
            dialog.setNeutralButton(Decrypter.decrypt(""), new DismissListener(activity, 0));
            dialog.setNegativeButton(android.R.string.cancel, null);
            dialog.show();
        } else if (itemId == R.id.action_auto_sleep) {
            activity.toggleSleep();
        } else if (itemId == R.id.action_log_console) {
            new LogConsoleDialog().show(activity.getSupportFragmentManager(), null);
        } else if (itemId == R.id.action_exit) {
            AlertDialogBuilder dialog = new AlertDialogBuilder(activity);
            dialog.setTitle(R.string.action_exit_app);
            dialog.setMessage(R.string.confirm_exit_app);
            dialog.setPositiveButton(android.R.string.ok, new ExitListener(activity, 1));
            dialog.setNegativeButton(android.R.string.cancel, null);
            dialog.show();
        } else {
            handled = false;
        }

        return handled;
    }

    public MainMenuHandler(Object context) {
        this.context = context;
    }

    @Override
    public final boolean apply(Object s) {
        return ((String) s).contains((String) context);
    }

    @Override
    public final void layoutChanged(VirtualKeyboard keyboard) {
        MicroLoader.onKeyboardLayoutChanged((File) context, keyboard);
    }
}
