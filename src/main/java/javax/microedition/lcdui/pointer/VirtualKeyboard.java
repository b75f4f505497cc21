package javax.microedition.lcdui.pointer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.overlay.Layer;
import javax.microedition.lcdui.overlay.OverlayView;

/**
 * On-screen keypad over the game. Each key has a MIDP key code and a place given as fractions of
 * the screen; resize() turns those into pixels. A touched key is pressed on the target Canvas. This
 * floating keypad lies over the lower part of the game and hides after the hide delay.
 */
public class VirtualKeyboard implements Layer, Runnable {

	private static final int[] KEY_CODES = {49, 50, 51, 52, 53, 54, 55, 56, 57, 42, 48, 35};
	private static final String LABELS = "123456789*0#";

	protected int[] codes = KEY_CODES.clone();
	protected float[][] places = new float[KEY_CODES.length][];
	private RectF[] rects = new RectF[0];
	private final int[] colors = new int[5];
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OverlayView view;
	private javax.microedition.lcdui.Canvas target;
	private int hideDelay;
	private boolean haptic;
	private int buttonShape;
	private boolean forceOpacity;
	private boolean visible;
	private int pressed = -1;
	private boolean custom;

	public interface LayoutListener {
		void layoutChanged(VirtualKeyboard keyboard);
	}

	public void setView(OverlayView view) {
		this.view = view;
	}

	public void setHideDelay(int hideDelay) {
		this.hideDelay = hideDelay;
	}

	public void setHasHapticFeedback(boolean haptic) {
		this.haptic = haptic;
	}

	public void setButtonShape(int buttonShape) {
		this.buttonShape = buttonShape;
	}

	public void setForceOpacity(boolean forceOpacity) {
		this.forceOpacity = forceOpacity;
	}

	/** 0 background, 1 label, 2 pressed background, 3 pressed label, 4 outline. */
	public void setColor(int index, int color) {
		colors[index] = color;
	}

	public void setTarget(javax.microedition.lcdui.Canvas target) {
		this.target = target;
	}

	public void readLayout(DataInputStream in) throws IOException {
		int count = in.readInt();
		custom = true;
		codes = new int[count];
		places = new float[count][];
		for (int i = 0; i < count; i++) {
			codes[i] = in.readInt();
			places[i] = new float[] {in.readFloat(), in.readFloat(), in.readFloat(), in.readFloat()};
		}
	}

	public void writeLayout(DataOutputStream out) throws IOException {
		out.writeInt(codes.length);
		for (int i = 0; i < codes.length; i++) {
			out.writeInt(codes[i]);
			for (float f : places[i]) out.writeFloat(f);
		}
	}

	/** Lays the default keys as a 3 by 4 grid in the given box. */
	protected void layoutGrid(RectF screen, RectF box) {
		float w = box.width() / 3, h = box.height() / 4;
		for (int i = 0; i < KEY_CODES.length; i++) {
			float x = box.left + (i % 3) * w, y = box.top + (i / 3) * h;
			places[i] = new float[] {x / screen.width(), y / screen.height(), w / screen.width(), h / screen.height()};
		}
	}

	protected void layoutDefault(RectF screen, RectF game) {
		layoutGrid(screen, new RectF(game.left, game.top + game.height() * 0.6f, game.right, game.bottom));
	}

	public void resize(RectF screen, RectF game) {
		if (!custom) {
			layoutDefault(screen, game);
		}
		RectF[] placed = new RectF[codes.length];
		for (int i = 0; i < codes.length; i++) {
			float[] p = places[i];
			placed[i] = new RectF(p[0] * screen.width(), p[1] * screen.height(), (p[0] + p[2]) * screen.width(), (p[1] + p[3]) * screen.height());
		}
		rects = placed;
		if (view != null) view.postInvalidate();
	}

	public void show() {
		visible = true;
		if (view != null) {
			view.removeCallbacks(this);
			if (hideDelay > 0) view.postDelayed(this, hideDelay);
			view.postInvalidate();
		}
	}

	/** Hides the keypad once the hide delay has passed. */
	@Override
	public void run() {
		visible = false;
		if (view != null) view.postInvalidate();
	}

	@Override
	public void paint(Canvas canvas) {
		if (!visible && !forceOpacity) return;
		RectF[] rects = this.rects;
		for (int i = 0; i < rects.length; i++) {
			RectF r = rects[i];
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(colors[i == pressed ? 2 : 0]);
			drawShape(canvas, r);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(colors[4]);
			drawShape(canvas, r);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(colors[i == pressed ? 3 : 1]);
			paint.setTextSize(r.height() / 2);
			paint.setTextAlign(Paint.Align.CENTER);
			int at = indexOf(codes[i]);
			String label = at >= 0 ? LABELS.substring(at, at + 1) : String.valueOf(codes[i]);
			canvas.drawText(label, r.centerX(), r.centerY() + r.height() / 6, paint);
		}
	}

	private void drawShape(Canvas canvas, RectF r) {
		if (buttonShape == 0) canvas.drawRect(r, paint);
		else if (buttonShape == 1) canvas.drawRoundRect(r, r.height() / 4, r.height() / 4, paint);
		else canvas.drawOval(r, paint);
	}

	private static int indexOf(int code) {
		for (int i = 0; i < KEY_CODES.length; i++) if (KEY_CODES[i] == code) return i;
		return -1;
	}

	/** Presses and releases keys on the target; touches that miss every key are not taken. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			show();
			for (int i = 0; i < rects.length; i++) {
				if (rects[i].contains(event.getX(), event.getY())) {
					pressed = i;
					if (target != null) target.postKeyPressed(codes[i]);
					if (haptic && view != null) view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
					if (view != null) view.postInvalidate();
					return true;
				}
			}
			return false;
		} else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pressed >= 0) {
			if (target != null) target.postKeyReleased(codes[pressed]);
			pressed = -1;
			if (view != null) view.postInvalidate();
			return true;
		}
		return pressed >= 0;
	}
}
