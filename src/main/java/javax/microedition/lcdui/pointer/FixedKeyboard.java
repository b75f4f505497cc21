package javax.microedition.lcdui.pointer;

import android.graphics.RectF;

/**
 * A keypad that stays in place beside the game instead of over it: type 0 puts the keys below the
 * game, type 1 at its right.
 */
public class FixedKeyboard extends VirtualKeyboard {

	private final int type;

	public FixedKeyboard(int type) {
		this.type = type;
		setHideDelay(0);
	}

	@Override
	public void setHideDelay(int hideDelay) {
		super.setHideDelay(0);
	}

	@Override
	protected void layoutDefault(RectF screen, RectF game) {
		if (type == 0) {
			layoutGrid(screen, new RectF(screen.left, game.bottom, screen.right, screen.bottom));
		} else {
			layoutGrid(screen, new RectF(game.right, screen.top, screen.right, screen.bottom));
		}
	}
}
