/*
 * Opens a new Android canvas over the target bitmap and keeps one fill and stroke Paint plus the
 * current Font. Colours are stored as 24-bit RGB and drawn fully opaque. Shapes use the own Paint;
 * text uses the font's Paint after copying the colour into it. Anchor flags shift coordinates
 * before each draw.
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.Paint;

/** Draws on a bitmap with MIDP's colours, fonts and anchors. */
public class Graphics {
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;
	public static final int BASELINE = 64;

	private final android.graphics.Canvas canvas;
	private final Paint paint = new Paint();
	private Font font = Font.getDefaultFont();
	private int color;

	Graphics(Bitmap bitmap) {
		canvas = new android.graphics.Canvas(bitmap);
		setColor(0);
	}

	public void setColor(int rgb) {
		// Alpha is dropped: setColor(0x80FF0000) stores 0xFF0000 and paints opaque red.
		color = rgb & 0xFFFFFF;
		paint.setColor(0xFF000000 | color);
	}

	public void setColor(int red, int green, int blue) {
		// Components are not masked, so values above 255 spill over: setColor(0, 256, 0) gives
		// 0x010000.
		setColor((red << 16) | (green << 8) | blue);
	}

	public int getColor() {
		return color;
	}

	public void setFont(Font font) {
		this.font = font != null ? font : Font.getDefaultFont();
	}

	public Font getFont() {
		return font;
	}

	public void fillRect(int x, int y, int width, int height) {
		paint.setStyle(Paint.Style.FILL);
		// The right and bottom edges are x+width and y+height.
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	public void drawRect(int x, int y, int width, int height) {
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	public void drawLine(int x1, int y1, int x2, int y2) {
		canvas.drawLine(x1, y1, x2, y2, paint);
	}

	public void drawString(String str, int x, int y, int anchor) {
		Paint p = font.paint;
		// The font's Paint is shared through the font cache, so its colour is set again on every
		// call.
		p.setColor(paint.getColor());
		// HCENTER takes precedence over RIGHT; LEFT needs no shift.
		if ((anchor & HCENTER) != 0) x -= font.stringWidth(str) / 2;
		else if ((anchor & RIGHT) != 0) x -= font.stringWidth(str);
		Paint.FontMetricsInt m = p.getFontMetricsInt();
		// Android draws at the baseline: TOP, or no vertical flag, moves y down by -ascent, BOTTOM
		// moves it up by descent, and BASELINE leaves it; VCENTER ends up like TOP.
		if ((anchor & BOTTOM) != 0) y -= m.descent;
		else if ((anchor & BASELINE) == 0) y -= m.ascent;
		canvas.drawText(str, x, y, p);
	}

	public void drawImage(Image img, int x, int y, int anchor) {
		// HCENTER takes precedence over RIGHT and VCENTER over BOTTOM; a 40x20 image drawn at
		// (100, 50) with HCENTER|VCENTER starts at (80, 40).
		if ((anchor & HCENTER) != 0) x -= img.getWidth() / 2;
		else if ((anchor & RIGHT) != 0) x -= img.getWidth();
		if ((anchor & VCENTER) != 0) y -= img.getHeight() / 2;
		else if ((anchor & BOTTOM) != 0) y -= img.getHeight();
		canvas.drawBitmap(img.getBitmap(), x, y, null);
	}
}
