package javax.microedition.lcdui.overlay;

import android.graphics.Canvas;
import android.view.MotionEvent;

/** Something drawn over the game screen that may take touches. */
public interface Layer {
	void paint(Canvas canvas);

	boolean onTouchEvent(MotionEvent event);
}
