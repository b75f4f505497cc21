/*
 * Drives two MIDlets through the real SplitScreenActivity under Robolectric and checks what the
 * user sees and does. CanvasMidlet paints a known pattern and records key codes. ScreensMidlet
 * moves from a List to a TextBox and records the chosen item and the fired command. The MIDlet
 * code runs on its own thread and writes results into the static volatile fields. The test thread
 * polls those fields with SplitScreenActivityTest.await, which also drains the main looper, so UI
 * work the MIDlet thread has posted actually runs.
 */
package com.taldanex.emulator;

import static com.taldanex.emulator.SplitScreenActivityTest.await;
import static com.taldanex.emulator.SplitScreenActivityTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

/** MIDlets run through the app: a Canvas MIDlet's pixels, hardware and on-screen keys; List and TextBox commands. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MidpRuntimeTest {
    /**
     * Written by the MIDlet thread and read by the test thread inside await; volatile makes each
     * write visible to the polling thread without locking.
     */
    static volatile int pressed, action, released, painted;
    static volatile Command fired;
    static volatile String selected;

    /** A 10x10 green PNG. */
    static final String GREEN_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAoAAAAKCAIAAAACUFjqAAAAEUlEQVR42mNg+M+AD41KY0MAVC5jnQLZ8LkAAAAASUVORK5CYII=";

    /**
     * A full-screen Canvas whose paint output has known colours at known spots, and whose key
     * callbacks copy their arguments into the static fields.
     */
    public static class CanvasMidlet extends MIDlet {
        @Override
        protected void startApp() {
            Display.getDisplay(this).setCurrent(new Canvas() {
                @Override
                protected void paint(Graphics g) {
                    g.setColor(0xFF0000);
                    // The red fill stops at getHeight() / 2, so on a 320-pixel-high canvas rows 0
                    // to 159 are red and the lower half keeps the white background.
                    g.fillRect(0, 0, getWidth(), getHeight() / 2);
                    Image image = Image.createImage(20, 20);
                    Graphics ig = image.getGraphics();
                    ig.setColor(0x0000FF);
                    ig.fillRect(0, 0, 20, 20);
                    // With RIGHT | BOTTOM the point (getWidth(), getHeight()) is the image's lower
                    // right corner. On 240x320 the blue 20x20 square covers x 220 to 239 and y 300
                    // to 319.
                    g.drawImage(image, getWidth(), getHeight(), Graphics.RIGHT | Graphics.BOTTOM);
                    // The PNG is decoded on every paint and drawn last, over the red area at the
                    // top left.
                    byte[] png = Base64.getDecoder().decode(GREEN_PNG);
                    g.drawImage(Image.createImage(png, 0, png.length), 0, 0, Graphics.LEFT | Graphics.TOP);
                    // The test waits for this counter to leave zero before it touches the slot, so
                    // at least one frame exists.
                    painted++;
                }

                @Override
                protected void keyPressed(int keyCode) {
                    pressed = keyCode;
                    // getGameAction maps the raw code to a game action. The test expects FIRE for
                    // the code the DPAD_CENTER key arrives as.
                    action = getGameAction(keyCode);
                }

                @Override
                protected void keyReleased(int keyCode) {
                    released = keyCode;
                }
            });
        }

        @Override
        protected void pauseApp() {
        }

        @Override
        protected void destroyApp(boolean unconditional) {
        }
    }

    /**
     * Starts on an IMPLICIT List and switches to a TextBox once an item is picked. Both screens
     * report to the same commandAction.
     */
    public static class ScreensMidlet extends MIDlet implements CommandListener {
        private final List list = new List("Pick", List.IMPLICIT);
        /**
         * Empty initial text, at most 20 characters, constraint 0 (any text).
         */
        private final TextBox box = new TextBox("Name", "", 20, 0);

        @Override
        protected void startApp() {
            list.append("first", null);
            list.append("second", null);
            list.setCommandListener(this);
            box.addCommand(new Command("Save", Command.OK, 1));
            box.setCommandListener(this);
            Display.getDisplay(this).setCurrent(list);
        }

        @Override
        protected void pauseApp() {
        }

        @Override
        protected void destroyApp(boolean unconditional) {
        }

        @Override
        public void commandAction(Command c, Displayable d) {
            // An IMPLICIT list reports a pick as List.SELECT_COMMAND. Every other command here can
            // only come from the TextBox, whose single command is Save.
            if (c == List.SELECT_COMMAND) {
                selected = list.getString(list.getSelectedIndex());
                // Switching to the TextBox makes the slot's view change.
                // listSelectionAndTextBoxCommandFire waits for that change.
                Display.getDisplay(this).setCurrent(box);
            } else {
                // Reads the TextBox text at the moment Save fires, so the test can see whether
                // text typed into the Android EditText reached the MIDP TextBox.
                selected = box.getString();
                fired = c;
            }
        }
    }

    /**
     * Builds a single-pointer event with the same down and event time and no meta state. x and y
     * are in the given view's own coordinates.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void nameIntentZoomsCanvasWhosePixelsAndKeysWork() throws Exception {
        ActivityController<SplitScreenActivity> controller = Robolectric.buildActivity(SplitScreenActivity.class).setup();
        SplitScreenActivity activity = controller.get();
        // Slot 1 (the second slot) runs the Canvas MIDlet. Waiting for painted > 0 makes sure the
        // buffer has content before the intent zooms it.
        SplitScreenActivity.SlotState slot = launch(activity, 1, CanvasMidlet.class);
        await(() -> painted > 0);

        // An intent that carries the slot's MIDlet context name must bring that exact slot to the
        // front, zoomed.
        activity.onNewIntent(new Intent().putExtra("", slot.context.getName()));
        assertSame(slot, activity.activeSlot);
        assertEquals(View.VISIBLE, activity.zoomContainer.getVisibility());

        // The painted buffer reaches the view: red upper half, white lower half, a blue image at the bottom right,
        // the green PNG decoded by ImageDecoder at the top left.
        View view = slot.slotView;
        // The detached slot view is measured and laid out at a fixed 240x320 by hand, so the pixel
        // positions below do not depend on the activity's layout.
        view.measure(View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 240, 320);
        Bitmap bitmap = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        // Expected pixels on 240x320: (120,40) is in the red top half. (5,5) is inside the PNG but
        // (15,15) is not, so it stays red. (120,280) is in the white lower half. (235,315) is
        // inside the blue square at x 220 to 239, y 300 to 319, while (215,295) lies just outside
        // it.
        assertEquals(0xFFFF0000, bitmap.getPixel(120, 40));
        assertEquals(0xFF00FF00, bitmap.getPixel(5, 5));
        assertEquals(0xFFFF0000, bitmap.getPixel(15, 15));
        assertEquals(0xFFFFFFFF, bitmap.getPixel(120, 280));
        assertEquals(0xFF0000FF, bitmap.getPixel(235, 315));
        assertEquals(0xFFFFFFFF, bitmap.getPixel(215, 295));

        // A hardware key goes through the zoomed slot to the Canvas as its MIDP code.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        // The test expects -5 as the code the DPAD_CENTER key arrives as.
        await(() -> pressed == -5);
        assertEquals(Canvas.FIRE, action);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_7));
        // A digit key is expected to arrive as its character code, so KEYCODE_7 becomes '7'.
        await(() -> released == '7');

        // The on-screen keypad: its "5" key lies in the middle of the lower part of the game area.
        await(() -> activity.overlayView.getWidth() > 0);
        // The overlay has to be laid out (width above zero) before the keypad bounds are computed
        // from it.
        activity.updateKeyboardBounds();
        Rect game = new Rect(), overlay = new Rect();
        activity.zoomGameArea.getGlobalVisibleRect(game);
        activity.overlayView.getGlobalVisibleRect(overlay);
        // Both rectangles are in screen coordinates. Subtracting the overlay's left edge turns the
        // game-area centre into a touch x within the overlay.
        float x = game.exactCenterX() - overlay.left;
        // 0.6f + 0.4f * 1.5f / 4 = 0.6 + 0.15 = 0.75. The touch lands three quarters of the way
        // down the game area, which is 1.5 of 4 equal rows into its lower 40 percent.
        float y = game.top - overlay.top + game.height() * (0.6f + 0.4f * 1.5f / 4);
        touch(activity.overlayView, MotionEvent.ACTION_DOWN, x, y);
        await(() -> pressed == '5');
        touch(activity.overlayView, MotionEvent.ACTION_UP, x, y);
        await(() -> released == '5');

        // Back, which the Canvas leaves alone, returns to the grid; a later resume keeps the grid.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, activity.zoomContainer.getVisibility());
        assertNull(activity.activeContext);
        // A pause and resume after leaving the zoom must not restore the slot that was last
        // active.
        controller.pause().resume();
        assertNull(activity.activeSlot);
    }

    @Test
    public void listSelectionAndTextBoxCommandFire() throws Exception {
        SplitScreenActivity activity = Robolectric.buildActivity(SplitScreenActivity.class).setup().get();
        SplitScreenActivity.SlotState slot = launch(activity, 0, ScreensMidlet.class);
        // A MIDP List shows in the slot as an Android ListView with one entry per appended item.
        ListView list = (ListView) slot.slotView;
        assertEquals(2, list.getAdapter().getCount());
        // Clicking position 1 selects "second". On an IMPLICIT list this fires SELECT_COMMAND on
        // the MIDlet thread.
        list.performItemClick(null, 1, 1);
        // Both conditions are needed: selected proves commandAction ran, and the EditText proves
        // the later setCurrent(box) reached the slot.
        await(() -> "second".equals(selected) && slot.slotView instanceof EditText);

        ((EditText) slot.slotView).setText("Ann");
        // The bottom bar takes its labels from the zoomed slot's current screen, so the slot must
        // be shown before updateBottomBar.
        activity.showSlot(slot);
        activity.updateBottomBar();
        assertEquals("Save", activity.okButton.getText().toString());
        activity.okButton.performClick();
        await(() -> fired != null);
        // "Ann" was typed only into the EditText, so this shows that box.getString() reads the
        // view's text when Save fires.
        assertEquals("Ann", selected);
    }
}
