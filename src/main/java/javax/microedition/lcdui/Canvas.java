/*
 * Base class for screens that the MIDlet paints itself. repaint queues paintBuffer on the
 * context's event queue; paintBuffer lazily allocates an ARGB bitmap, clears it to the context's
 * background colour, runs the subclass's paint and asks the Android view to redraw. The inner view
 * stretches that bitmap over its bounds. It maps Android keys through the context's androidToMIDP
 * table and rescales touches to virtual pixels, then posts them as MIDP callbacks. Every MIDlet
 * callback therefore runs on the event-queue thread, while onDraw reads the shared buffer field on
 * the UI thread.
 */
package javax.microedition.lcdui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import javax.microedition.lcdui.overlay.Layer;
import javax.microedition.lcdui.overlay.OverlayView;
import javax.microedition.shell.J2meContext;

/**
 * A screen the MIDlet paints itself. It paints into an offscreen image of the context's virtual
 * size on the event queue; the inner view scales that image into its bounds and passes keys and
 * touches back as MIDP events.
 */
public abstract class Canvas extends Displayable {
	/**
	 * Game-action codes returned by getGameAction; 0 stands for no action.
	 */
	public static final int UP = 1;
	public static final int LEFT = 2;
	public static final int RIGHT = 5;
	public static final int DOWN = 6;
	public static final int FIRE = 8;
	/**
	 * Key codes are the characters' ASCII codes: '0' is 48, '*' is 42 and '#' is 35.
	 */
	public static final int KEY_NUM0 = 48;
	public static final int KEY_NUM2 = 50;
	public static final int KEY_NUM4 = 52;
	public static final int KEY_NUM5 = 53;
	public static final int KEY_NUM6 = 54;
	public static final int KEY_NUM8 = 56;
	public static final int KEY_STAR = 42;
	public static final int KEY_POUND = 35;

	/**
	 * Written on the event thread by paintBuffer and read on the UI thread by onDraw.
	 */
	private Bitmap buffer;
	private OverlayView overlayView;
	private Layer overlay;

	/**
	 * False when the calling thread has no context, otherwise the context's reduceGraphics flag.
	 */
	public static boolean isReduceGraphics() {
		J2meContext context = J2meContext.current();
		return context != null && context.reduceGraphics;
	}

	protected abstract void paint(Graphics g);

	protected void keyPressed(int keyCode) {
	}

	protected void keyReleased(int keyCode) {
	}

	protected void pointerPressed(int x, int y) {
	}

	protected void pointerReleased(int x, int y) {
	}

	/**
	 * The size is the context's virtual resolution, not the view's, so paint coordinates stay
	 * fixed whatever the screen size.
	 */
	public int getWidth() {
		return context.virtualWidth;
	}

	public int getHeight() {
		return context.virtualHeight;
	}

	/**
	 * Digits 2, 4, 6, 8 and 5 give UP, LEFT, RIGHT, DOWN and FIRE, and codes -1 to -5 give UP,
	 * DOWN, LEFT, RIGHT and FIRE; KEY_NUM6 (54) returns RIGHT (5). Any other code returns 0.
	 */
	public int getGameAction(int keyCode) {
		switch (keyCode) {
			case KEY_NUM2: return UP;
			case KEY_NUM4: return LEFT;
			case KEY_NUM6: return RIGHT;
			case KEY_NUM8: return DOWN;
			case KEY_NUM5: return FIRE;
			case -1: return UP;
			case -2: return DOWN;
			case -3: return LEFT;
			case -4: return RIGHT;
			case -5: return FIRE;
			default: return 0;
		}
	}

	/**
	 * Only queues the work, so each call queues one full repaint, which runs later on the event
	 * thread.
	 */
	public final void repaint() {
		context.getEventQueue().postEvent(this::paintBuffer);
	}

	private void paintBuffer() {
		if (buffer == null) {
			// Allocated once, on the first paint, at the virtual size current at that moment.
			buffer = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		}
		// OR-ing in 0xFF000000 makes the background opaque whatever alpha it carries: 0x123456
		// becomes 0xFF123456.
		buffer.eraseColor(0xFF000000 | context.backgroundColor);
		// A fresh Graphics for each frame, so colour and font start from their defaults on every
		// paint.
		paint(new Graphics(buffer));
		View view = getView();
		if (view != null) {
			// postInvalidate because this runs on the event thread, not the UI thread; the view is
			// null until the UI has asked for it.
			view.postInvalidate();
		}
	}

	public void postKeyPressed(int keyCode) {
		context.getEventQueue().postEvent(() -> keyPressed(keyCode));
	}

	public void postKeyReleased(int keyCode) {
		context.getEventQueue().postEvent(() -> keyReleased(keyCode));
	}

	public View getInnerView() {
		return getView();
	}

	public void setOverlayView(OverlayView overlayView) {
		this.overlayView = overlayView;
	}

	public void setOverlay(Layer overlay) {
		this.overlay = overlay;
	}

	@Override
	protected View createView(Context ctx) {
		return new InnerView(ctx);
	}

	/**
	 * Returns 0 both for an unmapped key and when the context has no table; the key handlers treat
	 * 0 as not handled.
	 */
	private int toMidp(int androidKey) {
		return context.androidToMIDP != null ? context.androidToMIDP.get(androidKey, 0) : 0;
	}

	private final class InnerView extends View {
		private final Rect dst = new Rect();

		InnerView(Context ctx) {
			super(ctx);
			setFocusable(true);
			setFocusableInTouchMode(true);
		}

		@Override
		protected void onDraw(android.graphics.Canvas c) {
			// Local copy because the event thread assigns buffer; before the first paint it is
			// still null and nothing is drawn.
			Bitmap b = buffer;
			if (b != null) {
				dst.set(0, 0, getWidth(), getHeight());
				// A null source rectangle takes the whole bitmap, stretched to the view without
				// keeping the aspect ratio.
				c.drawBitmap(b, null, dst, null);
			}
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			int key = toMidp(keyCode);
			// Keys missing from the table keep Android's default behaviour.
			if (key == 0) return super.onKeyDown(keyCode, event);
			postKeyPressed(key);
			return true;
		}

		@Override
		public boolean onKeyUp(int keyCode, KeyEvent event) {
			int key = toMidp(keyCode);
			if (key == 0) return super.onKeyUp(keyCode, event);
			postKeyReleased(key);
			return true;
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Guards the divisions below while the view has no size yet.
			if (getWidth() == 0 || getHeight() == 0) return false;
			// Scales view pixels to virtual pixels: with a 240-wide virtual screen on a 720-wide
			// view, a touch at x 360 maps to 120.
			int x = (int) (event.getX() * Canvas.this.getWidth() / getWidth());
			int y = (int) (event.getY() * Canvas.this.getHeight() / getHeight());
			// Only down and up are forwarded; moves, cancels and extra pointers are consumed and
			// dropped.
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
				context.getEventQueue().postEvent(() -> pointerPressed(x, y));
			} else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
				context.getEventQueue().postEvent(() -> pointerReleased(x, y));
			}
			return true;
		}
	}
}
