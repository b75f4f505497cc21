/*
 * One consumer handles both outcomes of a MIDlet list load, picked by type.
 */
package app.core;

import android.widget.Toast;

import androidx.core.util.Consumer;

import com.taldanex.emulator.SplitScreenActivity;
import com.taldanex.emulator.applist.AppItem;

import java.util.List;

/** 0 keeps the MIDlet list loaded at start; any other type reports a failed load for a launch. */
public final class SplitScreenConsumer implements Consumer<Object> {
    public final SplitScreenActivity activity;
    public final int type;

    public SplitScreenConsumer(SplitScreenActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object value) {
        if (type == 0) {
            // For type 0 the value must be a List<AppItem>; the cast is unchecked, so a wrong type
            // fails only when an element is read.
            activity.appItems = (List<AppItem>) value;
            return;
        }
        activity.loading = false;
        // valueOf turns a null message into the text "null" instead of failing.
        Toast.makeText(activity, String.valueOf(((Throwable) value).getMessage()), Toast.LENGTH_LONG).show();
    }
}
