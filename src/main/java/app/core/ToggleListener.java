package app.core;

import android.widget.CompoundButton;
import android.widget.EditText;

/** Enables the threshold and interval fields only while forced GC is on. */
public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final EditText threshold;
    public final EditText interval;

    public ToggleListener(EditText threshold, EditText interval) {
        this.threshold = threshold;
        this.interval = interval;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        threshold.setEnabled(checked);
        interval.setEnabled(checked);
    }
}
