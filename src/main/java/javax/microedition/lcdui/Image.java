/*
 * createImage(String) keys the cache by the context name joined to the resource name and checks
 * the cache under its lock. It then reads the whole resource through the context's class loader
 * outside the lock, decodes it with ImageDecoder and stores the result. LinkedHashMap keeps
 * insertion order, so trimCache removes the earliest-added entries. Images made from a size or
 * from bytes are never cached.
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.core.ImageDecoder;

import javax.microedition.shell.J2meContext;

/**
 * An image over an Android bitmap. Images read from the MIDlet's resources are cached by context
 * and name; the cache can be cleared or trimmed, oldest entries first.
 */
public class Image {

	private static final LinkedHashMap<String, Image> cache = new LinkedHashMap<>();

	private final Bitmap bitmap;

	private Image(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public static Image createImage(int width, int height) {
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// New blank images start opaque white.
		b.eraseColor(0xFFFFFFFF);
		return new Image(b);
	}

	public static Image createImage(byte[] data, int offset, int length) {
		Bitmap b = ImageDecoder.decode(data, offset, length);
		if (b == null) {
			// Undecodable data raises IllegalArgumentException instead of returning null.
			throw new IllegalArgumentException();
		}
		return new Image(b);
	}

	public static Image createImage(String name) throws IOException {
		J2meContext context = J2meContext.current();
		// Plain concatenation: context "A" with "/b.png" gives "A/b.png".
		String key = context.getName() + name;
		synchronized (cache) {
			Image cached = cache.get(key);
			// The lock is released for the read, so two threads may both load one name, and the
			// later put replaces the earlier image.
			if (cached != null) return cached;
		}
		// Class loader paths are relative, so a leading slash is stripped: "/img/a.png" becomes
		// "img/a.png".
		String path = name.startsWith("/") ? name.substring(1) : name;
		InputStream is = context.getClassLoader().getResourceAsStream(path);
		if (is == null) {
			throw new IOException(name);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		try {
			while ((n = is.read(buf)) > 0) out.write(buf, 0, n);
		} finally {
			is.close();
		}
		// Also reached when the resource is empty, leaving a zero-length array for the decoder.
		byte[] data = out.toByteArray();
		Image image = createImage(data, 0, data.length);
		synchronized (cache) {
			cache.put(key, image);
		}
		return image;
	}

	public static void clearCache() {
		synchronized (cache) {
			cache.clear();
		}
	}

	/** Drops the given fraction of the cached images, the oldest first. */
	public static void trimCache(float fraction) {
		synchronized (cache) {
			// Truncates: with 7 entries and fraction 0.5, the 3 oldest go; a fraction above 1
			// makes subList throw.
			int drop = (int) (cache.size() * fraction);
			// Keys are copied first so that removing entries does not disturb the iteration.
			for (String key : new ArrayList<>(cache.keySet()).subList(0, drop)) {
				cache.remove(key);
			}
		}
	}

	public Graphics getGraphics() {
		// Draws directly into this image's bitmap, which a cached image shares with every caller
		// of the same key.
		return new Graphics(bitmap);
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
