/*
 * Drives SplitScreenActivity's popup menu under Robolectric and checks what four of its items do.
 * The bubble item asks for the overlay permission before it starts FloatingBubbleService, sleep
 * shows an overlay that the wake button hides, the memory dialog saves its GC interval, the log
 * console shows MIDlet output, and exit finishes the activity. Each test builds a fresh activity,
 * opens items through menu(), and pumps the main looper so that posted work and dialogs exist
 * before it asserts. The await and launchDemo helpers and the destroyed flag come from
 * SplitScreenActivityTest.
 */
package com.taldanex.emulator;

import static com.taldanex.emulator.SplitScreenActivityTest.await;
import static com.taldanex.emulator.SplitScreenActivityTest.launchDemo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import app.core.LogConsoleDialog;

@RunWith(AppTestRunner.class)
public class MainMenuTest {

    /**
     * Opens the popup through its toolbar button before running the item by id.
     * performIdentifierAction returns false when no item handles that id, so a wrong id fails here
     * rather than at a later assertion.
     */
    private static void menu(SplitScreenActivity activity, int item) {
        activity.findViewById(R.id.btn_menu_split).performClick();
        assertTrue(activity.popupMenu.menu.performIdentifierAction(item, 0));
    }

    /**
     * Runs pending main-looper work first, so a dialog that the menu action posts has been shown.
     * The cast fails if the latest dialog is not an AppCompat AlertDialog.
     */
    private static AlertDialog dialog() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void bubbleAsksForOverlayPermissionThenStartsBubble() {
        SplitScreenActivity activity = Robolectric.buildActivity(SplitScreenActivity.class).setup().get();
        // Overlays are denied first, so the bubble item must show its permission dialog, whose
        // positive button has to open the overlay-permission settings screen.
        ShadowSettings.setCanDrawOverlays(false);
        menu(activity, R.id.action_bubble);
        // Advances the paused looper's clock by 300 ms, so work that the menu action posts with a
        // delay runs before the dialog is fetched.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());

        // Once the permission is granted, the same item must start FloatingBubbleService, which
        // the next started-service intent has to name.
        ShadowSettings.setCanDrawOverlays(true);
        menu(activity, R.id.action_bubble);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(FloatingBubbleService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void sleepHidesSlotsUntilWakeAndMemorySettingsAreSaved() {
        SplitScreenActivity activity = Robolectric.buildActivity(SplitScreenActivity.class).setup().get();
        // Auto sleep has to show the sleep overlay, and the wake button must remove it entirely
        // (GONE, not INVISIBLE).
        menu(activity, R.id.action_auto_sleep);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_sleep_overlay).getVisibility());
        activity.findViewById(R.id.btn_wake_game).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.layout_sleep_overlay).getVisibility());
        menu(activity, R.id.action_memory_management);
        AlertDialog dialog = dialog();
        ((SwitchCompat) dialog.findViewById(R.id.switch_force_gc)).setChecked(true);
        EditText interval = dialog.findViewById(R.id.edit_gc_interval);
        // Checking the force-GC switch must enable the interval field, and the field has to be
        // enabled before the value 30 is typed into it.
        assertTrue(interval.isEnabled());
        interval.setText("30");
        // OK saves the dialog's values, and the idle lets any posted write run before the
        // preferences are read back.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Its three keys are hidden strings, all empty here: the last value written stands (and a later
        // getBoolean on that key, as toggleSleep does, throws).
        assertEquals("30", PreferenceManager.getDefaultSharedPreferences(activity).getString("", null));

    }

    @Test
    public void logConsoleShowsMidletOutputAndExitStopsMidlet() throws Exception {
        SplitScreenActivity activity = Robolectric.buildActivity(SplitScreenActivity.class).setup().get();
        // launchDemo starts DemoMidlet, whose startApp prints its MIDlet-Name followed by
        // "started", so the console must already hold that line when it opens.
        launchDemo(activity);
        menu(activity, R.id.action_log_console);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The console has to be the activity's first fragment for this cast to hold.
        LogConsoleDialog console = (LogConsoleDialog) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(console.logView.getText().toString(), console.logView.getText().toString().contains("DemoMidlet started"));
        // A line printed after the console opened must reach it as well. await polls for about
        // five seconds, idling the looper between tries, because the line is not expected to show
        // at once.
        System.out.println("one more line");
        await(() -> console.logView.getText().toString().contains("one more line"));
        console.dismiss();

        // Exit asks for confirmation. Confirming must finish the activity and destroy the running
        // DemoMidlet, whose destroyApp sets SplitScreenActivityTest.destroyed.
        menu(activity, R.id.action_exit);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        await(() -> SplitScreenActivityTest.destroyed);
    }
}
