package com.taldanex.emulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

import app.core.AppPaths;

@RunWith(AppTestRunner.class)
public class SplitScreenActivityTest {

    static volatile Command fired;
    static volatile boolean destroyed;

    public static class DemoMidlet extends MIDlet implements CommandListener {
        @Override
        protected void startApp() {
            Form form = new Form("Demo");
            form.append("hello");
            form.addCommand(new Command("Go", Command.OK, 1));
            form.setCommandListener(this);
            System.out.println("Demo started");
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
        }
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void startsWithTwoEmptySlotsAndAddsOne() {
        SplitScreenActivity activity = Robolectric.buildActivity(SplitScreenActivity.class).setup().get();
        assertEquals(2, activity.slots.size());
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        activity.findViewById(R.id.btn_add_tab_toolbar).performClick();
        assertEquals(3, activity.slots.size());
        assertEquals(3, activity.slotAdapter.getItemCount());
    }

    static SplitScreenActivity.SlotState launchDemo(SplitScreenActivity activity) throws Exception {
        File dir = new File(AppPaths.appsDir, "demo");
        dir.mkdirs();
        try (FileWriter w = new FileWriter(new File(dir, "MANIFEST.MF"))) {
            w.write("Manifest-Version: 1.0\nMIDlet-Name: Demo\nMIDlet-1: Demo, , " + DemoMidlet.class.getName() + "\n");
        }
        SplitScreenActivity.SlotState slot = activity.slots.get(0);
        activity.launchSlot(slot);
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Demo", list.getAdapter().getItem(0));
        list.performItemClick(list.getChildAt(0), 0, 0);
        await(() -> slot.slotView != null);
        assertNotNull(slot.context.getMidletThread());
        return slot;
    }

    @Test
    public void picksMidletRunsItInSlotAndFiresBottomBarCommand() throws Exception {
        SplitScreenActivity activity = Robolectric.buildActivity(SplitScreenActivity.class).setup().get();
        SplitScreenActivity.SlotState slot = launchDemo(activity);
        activity.showSlot(slot);
        assertEquals(View.VISIBLE, activity.zoomContainer.getVisibility());
        activity.updateBottomBar();
        assertEquals(View.VISIBLE, activity.okButton.getVisibility());
        assertEquals("Go", activity.okButton.getText().toString());
        activity.okButton.performClick();
        await(() -> fired != null);
        assertEquals("Go", fired.getLabel());
    }
}
