/*
 * getFont packs face, style and size into one key and returns the cached Font or creates one. Each
 * Font holds a Paint with the default typeface for its style and a pixel text size.
 * Graphics.drawString draws with that Paint directly, and metrics and widths come from it too.
 */
package javax.microedition.lcdui;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.HashMap;

/** A MIDP font over an Android typeface and text size; fonts are cached by face, style and size. */
public class Font {
	public static final int FACE_SYSTEM = 0;
	public static final int STYLE_PLAIN = 0;
	public static final int STYLE_BOLD = 1;
	public static final int STYLE_ITALIC = 2;
	public static final int SIZE_MEDIUM = 0;
	public static final int SIZE_SMALL = 8;
	public static final int SIZE_LARGE = 16;

	private static final HashMap<Integer, Font> cache = new HashMap<>();

	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private Font(int style, int size) {
		// Only the bold and italic bits survive; style 3 gives a bold italic default typeface.
		paint.setTypeface(Typeface.defaultFromStyle(style & 3));
		// SIZE_SMALL becomes 12, SIZE_LARGE 20 and any other size, SIZE_MEDIUM included, 16.
		paint.setTextSize(size == SIZE_SMALL ? 12 : size == SIZE_LARGE ? 20 : 16);
	}

	public static synchronized Font getFont(int face, int style, int size) {
		// Face above bit 16, style in bits 8 to 15, size in bits 0 to 7; a bold large system font
		// keys as (1 << 8) | 16 = 272.
		int key = (face << 16) | (style << 8) | size;
		Font font = cache.get(key);
		if (font == null) {
			font = new Font(style, size);
			cache.put(key, font);
		}
		return font;
	}

	public static Font getDefaultFont() {
		return getFont(FACE_SYSTEM, STYLE_PLAIN, SIZE_MEDIUM);
	}

	public static synchronized void clearCache() {
		cache.clear();
	}

	public int getHeight() {
		Paint.FontMetricsInt m = paint.getFontMetricsInt();
		// Ascent is negative, so subtracting it adds the part above the baseline to the part
		// below.
		return m.descent - m.ascent;
	}

	public int stringWidth(String str) {
		return (int) Math.ceil(paint.measureText(str));
	}
}
