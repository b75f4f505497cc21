/*
 * Exercises SplitScreenActivity's slot grid with Robolectric: adding slots, choosing a MIDlet for
 * a slot, zooming it, firing its commands, stopping it, removing slots, and showing an error when
 * startApp throws. It also holds the shared helpers MidpRuntimeTest imports. pick writes a
 * manifest for the given MIDlet class into AppPaths.appsDir and picks it in the chooser dialog
 * that launchSlot opens. launch waits until the slot has a view. await polls a condition while
 * draining the main looper. MIDlet callbacks run on another thread, so they report through static
 * volatile fields that the tests poll.
 */
package com.taldanex.emulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;
import javax.microedition.shell.ForegroundService;

import app.core.AppPaths;

@RunWith(AppTestRunner.class)
public class SplitScreenActivityTest {

    /**
     * Set from the MIDlet thread, in commandAction and destroyApp, and polled by the test thread.
     */
    static volatile Command fired;
    static volatile boolean destroyed;

    /**
     * Shows a Form with one OK command named "Go". EXIT commands make it end itself.
     */
    public static class DemoMidlet extends MIDlet implements CommandListener {
        @Override
        protected void startApp() {
            Form form = new Form("Demo");
            form.append("hello");
            form.addCommand(new Command("Go", Command.OK, 1));
            form.setCommandListener(this);
            // The MIDlet-Name property comes from the MANIFEST.MF that pick writes.
            System.out.println(getAppProperty("MIDlet-Name") + " started");
            Display.getDisplay(this).setCurrent(form);
        }

        @Override
        protected void pauseApp() {
        }

        @Override
        protected void destroyApp(boolean unconditional) {
            destroyed = true;
        }

        @Override
        public void commandAction(Command c, Displayable d) {
            fired = c;
            // notifyDestroyed lets the runtime clear the slot without the user pressing stop,
            // which the exit part of the stop test checks.
            if (c.getCommandType() == Command.EXIT) notifyDestroyed();
        }
    }

    /**
     * Throws from startApp, so the runtime's error path runs instead of any screen appearing.
     */
    public static class FailingMidlet extends DemoMidlet {
        @Override
        protected void startApp() {
            throw new IllegalStateException("broken start");
        }
    }

    /**
     * Checks first and returns without sleeping if the condition already holds. Otherwise it tries
     * up to 100 times with 50 ms between tries, about 5 seconds in all, before the final
     * assertTrue fails.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Runs the tasks queued on the paused main looper, including UI changes the MIDlet
            // thread has posted, so the condition can become true.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void startsWithTwoEmptySlotsAndAddsOne() {
        SplitScreenActivity activity = Robolectric.buildActivity(SplitScreenActivity.class).setup().get();
        // A fresh activity has two slots, so the empty-state view stays hidden.
        assertEquals(2, activity.slots.size());
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        activity.findViewById(R.id.btn_add_tab_toolbar).performClick();
        assertEquals(3, activity.slots.size());
        assertEquals(3, activity.slotAdapter.getItemCount());
    }

    /** Installs the MIDlet class in the apps folder and picks it in the slot's chooser. */
    static SplitScreenActivity.SlotState pick(SplitScreenActivity activity, int index, Class<?> midlet) throws Exception {
        // The MIDlet's simple class name serves as both the folder name and the chooser's list
        // entry.
        String name = midlet.getSimpleName();
        File dir = new File(AppPaths.appsDir, name);
        dir.mkdirs();
        try (FileWriter w = new FileWriter(new File(dir, "MANIFEST.MF"))) {
            // MIDlet-1 has the form "name, icon, class". The icon is left blank and the class is
            // the fully qualified name, so the runtime can load the nested test class.
            w.write("Manifest-Version: 1.0\nMIDlet-Name: " + name + "\nMIDlet-1: " + name + ", , " + midlet.getName() + "\n");
        }
        SplitScreenActivity.SlotState slot = activity.slots.get(index);
        // Remembering the dialog that was showing before the launch lets await tell a newly opened
        // chooser from an old one.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.launchSlot(slot);
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int at = 0;
        while (!name.equals(list.getAdapter().getItem(at))) at++;
        // The loop above stops at the first entry equal to the simple name. Clicking that position
        // picks this MIDlet for the slot.
        list.performItemClick(null, at, 0);
        return slot;
    }

    static SplitScreenActivity.SlotState launch(SplitScreenActivity activity, int index, Class<?> midlet) throws Exception {
        SplitScreenActivity.SlotState slot = pick(activity, index, midlet);
        // slotView is set only once the MIDlet has called setCurrent and the activity has built a
        // view for that screen.
        await(() -> slot.slotView != null);
        return slot;
    }

    static SplitScreenActivity.SlotState launchDemo(SplitScreenActivity activity) throws Exception {
        SplitScreenActivity.SlotState slot = launch(activity, 0, DemoMidlet.class);
        // A running MIDlet has a thread in its context. The stop test later expects that context
        // to become null.
        assertNotNull(slot.context.getMidletThread());
        return slot;
    }

    @Test
    public void picksMidletRunsItInSlotAndFiresBottomBarCommand() throws Exception {
        SplitScreenActivity activity = Robolectric.buildActivity(SplitScreenActivity.class).setup().get();
        SplitScreenActivity.SlotState slot = launchDemo(activity);
        // Zooming the slot makes its commands the ones the bottom bar shows.
        activity.showSlot(slot);
        assertEquals(View.VISIBLE, activity.zoomContainer.getVisibility());
        // The Form's single OK command goes to okButton, which shows its label.
        activity.updateBottomBar();
        assertEquals(View.VISIBLE, activity.okButton.getVisibility());
        assertEquals("Go", activity.okButton.getText().toString());
        // The click is delivered to commandAction on the MIDlet thread, so the check waits for
        // fired instead of reading it straight away.
        activity.okButton.performClick();
        await(() -> fired != null);
        assertEquals("Go", fired.getLabel());
    }

    @Test
    public void stopExitAndRemoveEmptySlotsWhileForegroundServiceFollowsMidlets() throws Exception {
        SplitScreenActivity activity = Robolectric.buildActivity(SplitScreenActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        SplitScreenActivity.SlotState slot = launchDemo(activity);
        // Starting a MIDlet is expected to start ForegroundService. The intent it used is recorded
        // by the shadow.
        Intent service = shadow.getNextStartedService();
        assertEquals(ForegroundService.class.getName(), service.getComponent().getClassName());
        // A service built from that intent and given one start command must post the ongoing
        // notification that is read next.
        ForegroundService running = Robolectric.buildService(ForegroundService.class, service).create().startCommand(0, 1).get();
        Notification notification = shadowOf(running).getLastForegroundNotification();
        assertEquals(activity.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // FLAG_ONGOING_EVENT stops the user from swiping the notification away while a MIDlet
        // runs.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // Stop: the MIDlet is destroyed, the slot is empty and the service stops.
        destroyed = false;
        // The stop button exists only on a bound view holder, so holder() lays out the list first.
        // The button is visible only while the slot runs a MIDlet.
        SplitScreenActivity.SlotAdapter.SlotViewHolder holder = holder(activity, 0);
        assertEquals(View.VISIBLE, holder.stopButton.getVisibility());
        holder.stopButton.performClick();
        // destroyed was reset just above, so only this stop can set it.
        await(() -> destroyed);
        // Stopping clears the slot's context. Since no MIDlets remain, a stop of ForegroundService
        // is expected next.
        assertNull(slot.context);
        assertEquals(ForegroundService.class.getName(), shadow.getNextStoppedService().getComponent().getClassName());

        // A MIDlet that calls notifyDestroyed leaves its slot empty.
        launchDemo(activity).context.getDisplay().getCurrent().fireCommandAction(new Command("Exit", Command.EXIT, 1));
        // launchDemo uses index 0 again, so it returns the same slot object. Firing EXIT calls
        // notifyDestroyed, which must clear its context.
        await(() -> slot.context == null);
        assertEquals(View.GONE, holder(activity, 0).stopButton.getVisibility());

        // Remove asks first; cancel keeps the slot, OK removes it.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            // Runs twice on slot 1. First the negative button keeps the slot, then the positive
            // button removes it, which leaves only slot 0.
            holder(activity, 1).removeButton.performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            // Running the main looper applies the removal queued by the dialog button before the
            // next loop or the size check.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One slot is left and it is the original slot 0, which shows that the removal hit slot 1.
        assertEquals(1, activity.slots.size());
        assertSame(slot, activity.slots.get(0));
    }

    static SplitScreenActivity.SlotAdapter.SlotViewHolder holder(SplitScreenActivity activity, int position) {
        // RecyclerView creates and binds child view holders only during measure and layout.
        // Without this, findViewHolderForAdapterPosition finds none.
        activity.slotList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        activity.slotList.layout(0, 0, 480, 800);
        return (SplitScreenActivity.SlotAdapter.SlotViewHolder) activity.slotList.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void midletThatFailsToStartShowsError() throws Exception {
        SplitScreenActivity activity = Robolectric.buildActivity(SplitScreenActivity.class).setup().get();
        // The latest dialog before the pick may be null or an older dialog. The wait below looks
        // for a newer dialog that is also showing.
        Dialog chooser = ShadowDialog.getLatestDialog();
        pick(activity, 0, FailingMidlet.class);
        // A one-element array lets the await lambda store the dialog it saw, which a local
        // variable captured by a lambda cannot be reassigned to do.
        Dialog[] error = new Dialog[1];
        // The assignment happens before the comparison, so error[0] holds the dialog that was
        // checked when the condition becomes true.
        await(() -> (error[0] = ShadowDialog.getLatestDialog()) != chooser && error[0] != null && error[0].isShowing());
        // The exception message from FailingMidlet.startApp must appear in the dialog's message
        // text.
        assertTrue(((TextView) error[0].findViewById(android.R.id.message)).getText().toString().contains("broken start"));
    }
}
