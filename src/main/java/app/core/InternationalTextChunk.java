/*
 * Parses a text chunk from raw bytes and sets the inherited key field. parseFromRaw finds the zero
 * bytes that end its first three fields and reads the compression flag and method that follow the
 * keyword. It then builds strings from the later fields with BinaryReader.fallbackCharsetName,
 * passing the text through ChunkHelper.compressBytes first when the flag is set.
 */
package app.core;

import ar.com.hjg.pngj.ImageInfo;
import ar.com.hjg.pngj.PngjException;
import ar.com.hjg.pngj.chunks.ChunkHelper;
import ar.com.hjg.pngj.chunks.ChunkRaw;
import ar.com.hjg.pngj.chunks.PngChunkTextVar;

import com.obf.Decrypter;

import java.io.UnsupportedEncodingException;

public final class InternationalTextChunk extends PngChunkTextVar {

	public boolean compressed = false;

	public InternationalTextChunk(ImageInfo imageInfo) {
		super(Decrypter.decrypt(""), imageInfo);
	}

	@Override
	public final void parseFromRaw(ChunkRaw w) {
		// 3 '0' delimiters
		int[] k = new int[3];
		// After the first zero, i skips two more bytes (compression flag and method), so zeros
		// there are not taken as delimiters; the loop stops at the third delimiter.
		for (int i = 0, j = 0; i < w.data.length; i++) {
			if (w.data[i] == 0) {
				k[j++] = i;
				if (j == 1) {
					i += 2;
				} // compression
				if (j == k.length) {
					break;
				}
			}
		}
		// k[2] still 0 means fewer than three delimiters were found.
		if (k[2] == 0) {
			throw new PngjException(Decrypter.decrypt(""));
		}
		key = ChunkHelper.toString(w.data, 0, k[0]);
		int c = k[0] + 1;
		// The byte after the keyword's zero is the compression flag; when it is set, the following
		// method byte must be 0.
		compressed = w.data[c] != 0;
		c++;
		if (compressed) {
			if (w.data[c] != 0) {
				throw new PngjException(Decrypter.decrypt(""));
			}
		}
		ChunkHelper.toString(w.data, c, k[1] - c);
		try {
			new String(
					w.data,
					k[1] + 1,
					k[2] - k[1] - 1,
					BinaryReader.fallbackCharsetName);
		} catch (UnsupportedEncodingException e) {
			throw new WrappedIOException(e);
		}

		// The text runs from after the third zero to the end of the data.
		c = k[2] + 1;
		if (compressed) {
			final byte[] uncompressed = ChunkHelper.compressBytes(w.data, c, w.data.length - c, false);
			try {
				new String(uncompressed, BinaryReader.fallbackCharsetName);
			} catch (UnsupportedEncodingException e) {
				throw new WrappedIOException(e);
			}
		} else {
			try {
				new String(w.data, c, w.data.length - c, BinaryReader.fallbackCharsetName);
			} catch (UnsupportedEncodingException e) {
				throw new WrappedIOException(e);
			}
		}
	}

	@Override
	protected final ChunkRaw createRawChunk() {
		// the chunk is only read: its raw form is the chunk it was parsed from
		return raw;
	}
}
