package app.core;

import androidx.core.util.Consumer;

import com.taldanex.emulator.SplitScreenActivity;
import com.taldanex.emulator.applist.AppItem;

import java.util.List;

/** Keeps the loaded MIDlet list, then runs the slot launch that waited for it. */
public final class LaunchAfterLoadConsumer implements Consumer<List<AppItem>> {
    public final SplitScreenActivity activity;
    public final Runnable launch;

    public LaunchAfterLoadConsumer(SplitScreenActivity activity, Runnable launch) {
        this.activity = activity;
        this.launch = launch;
    }

    @Override
    public final void accept(List<AppItem> items) {
        activity.appItems = items;
        launch.run();
    }
}
