/*
 * run ends the activity's loading state and offers the MIDlet titles in a dialog. The same object
 * is also the dialog's item listener, so a pick comes back to onClick with its index into
 * appItems.
 */
package app.core;

import android.content.DialogInterface;

import com.taldanex.emulator.R;
import com.taldanex.emulator.SplitScreenActivity;
import com.taldanex.emulator.applist.AppItem;

import java.io.File;

import javax.microedition.shell.J2meContext;
import javax.microedition.shell.MicroLoader;
import javax.microedition.shell.MidletThread;

/**
 * Lists the installed MIDlets for a slot; the one picked gets its own context, which takes the
 * slot's proxy choice, and starts on its MIDlet thread with the activity as its UI handler.
 */
public final class SlotLaunchRunnable implements Runnable, DialogInterface.OnClickListener {
    public final SplitScreenActivity activity;
    public final SplitScreenActivity.SlotState slot;
    public final int type;

    public SlotLaunchRunnable(SplitScreenActivity activity, SplitScreenActivity.SlotState slot, int type) {
        this.activity = activity;
        this.slot = slot;
        this.type = type;
    }

    @Override
    public final void run() {
        activity.loading = false;
        // Titles keep the order of appItems, so the dialog's which index selects the same item in
        // onClick.
        String[] titles = new String[activity.appItems.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = activity.appItems.get(i).getTitle();
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.setTitle(R.string.add_tab);
        builder.setItems(titles, this);
        builder.show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppItem item = activity.appItems.get(which);
        J2meContext context = new J2meContext(item.getTitle());
        context.setUiHandler(activity);
        context.isSplitScreen = true;
        // The slot's proxy settings are copied into the context before the MIDlet thread is
        // created.
        context.customProxy = slot.proxy;
        context.useNoProxy = slot.proxyDisabled;
        slot.appItem = item;
        slot.context = context;
        // The thread object is created here and not stored; the slot reaches the MIDlet through
        // its context.
        new MidletThread(context, new MicroLoader(context, new File(item.getPath())), item.getMainClass());
        // Once the slot holds the new item and context, the list is redrawn and the foreground
        // service is updated to match.
        activity.slotAdapter.notifyDataSetChanged();
        activity.updateForegroundService();
    }
}
