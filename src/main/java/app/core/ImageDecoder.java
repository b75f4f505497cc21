/*
 * Turns encoded image bytes into Android bitmaps. decode compares the first eight bytes with
 * pngSignature and sends a match to decodePng, which reads every row with the PNGJ reader and
 * converts indexed, greyscale and truecolor samples into one packed ARGB array. An exception
 * there, or non-matching input, goes to decodePlain and BitmapFactory instead. Both paths use
 * RGB_565 when Canvas.isReduceGraphics() is set; decodePng does so only when the image has neither
 * an alpha channel nor a transparency chunk.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obf.Decrypter;

import ar.com.hjg.pngj.ChunkSeqReaderPng;
import ar.com.hjg.pngj.IImageLine;
import ar.com.hjg.pngj.IImageLineSet;
import ar.com.hjg.pngj.ImageInfo;
import ar.com.hjg.pngj.ImageLineInt;
import ar.com.hjg.pngj.PngReader;
import ar.com.hjg.pngj.PngjException;
import ar.com.hjg.pngj.PngjInputException;
import ar.com.hjg.pngj.chunks.PngChunkPLTE;
import ar.com.hjg.pngj.chunks.PngChunkTRNS;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Arrays;

import javax.microedition.lcdui.Canvas;

public final class ImageDecoder {

	public static final byte[] pngSignature = new byte[] {};

	/**
	 * Serves both non-PNG data and the fallback after a failed PNG decode; with reduced graphics
	 * the 16-bit RGB_565 config halves memory per pixel but keeps no alpha.
	 */
	public static Bitmap decodePlain(byte[] buffer, int offset, int length) {
		if (Canvas.isReduceGraphics()) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			return BitmapFactory.decodeByteArray(buffer, offset, length, options);
		} else {
			return BitmapFactory.decodeByteArray(buffer, offset, length);
		}
	}

	public static Bitmap decodePng(InputStream is) {
		PngReader pngr = new PngReader(is);
		ChunkSeqReaderPng chunkseq = pngr.getChunkseq();
		// With CRC checking off, chunks whose checksum does not match are still read.
		chunkseq.setCheckCrc(false);
		ImageInfo header = pngr.imgInfo;

		int nx = header.cols;
		int ny = header.rows;
		// The repeated firstChunksNotYetRead checks call getChunksList while the leading chunks
		// are unread, so the chunks before the pixel data are taken in before each lookup or row
		// read.
		if (chunkseq.firstChunksNotYetRead()) {
			pngr.getChunksList();
		}

		// The chunk stored under this id is cast to PngChunkTRNS. Null means no transparency
		// chunk: indexed pixels then get alpha 0xff and colorCode stays -1 in the other branches,
		// so only a real alpha sample can make a pixel see-through.
		PngChunkTRNS transparency = (PngChunkTRNS) pngr.getChunksList().getById1(Decrypter.decrypt(""));
		if (chunkseq.firstChunksNotYetRead()) {
			pngr.getChunksList();
		}
		// The palette is needed only for indexed images; the indexed branch throws if it is null.
		final PngChunkPLTE colorTable = (PngChunkPLTE) pngr.getChunksList().getById1(Decrypter.decrypt(""));

		int rows = pngr.imgInfo.rows;
		if (chunkseq.firstChunksNotYetRead()) {
			pngr.getChunksList();
		}

		if (rows < 0) {
			rows = pngr.imgInfo.rows;
		}

		// Zero rows, or more rows than the header declares, is rejected before readRows reads rows
		// 0 to rows-1 with step 1.
		if (rows == 0 || rows > pngr.imgInfo.rows) {
			throw new PngjException(Decrypter.decrypt(""));
		}
		IImageLineSet<? extends IImageLine> lines = pngr.readRows(rows, 0, 1);

		pngr.end();
		// The product is computed as a long, so 50000x50000 (2.5e9) is rejected here instead of
		// wrapping when the nx*ny array is sized.
		if (nx <= 0 || ny <= 0 || (long) nx * ny > Integer.MAX_VALUE) {
			throw new PngjException("Invalid image dimensions: " + nx + "x" + ny);
		}
		// put each row in the image
		int[] decodedImg = new int[nx * ny];
		// One reusable row buffer of header width; a row whose info reports more columns gets its
		// own larger buffer.
		int[] bufFlat = new int[nx];

		for (int y = 0; y < ny; ++y) {
			ImageLineInt row = (ImageLineInt) lines.getImageLine(y);

			ImageInfo imageInfo = row.imgInfo;
			if (!imageInfo.indexed && imageInfo.bitDepth < 8) {
				// lazily build the tables that scale 1, 2 and 4 bit samples to 0..255
				if (BitDepthScale.scale1 == null || BitDepthScale.scales == null) {
					BitDepthScale.scale1 = new int[2];
					for (int i = 0; i < 2; i++) {
						BitDepthScale.scale1[i] = i * 255;
					}
					BitDepthScale.scale2 = new int[4];
					for (int i = 0; i < 4; i++) {
						BitDepthScale.scale2[i] = i * 255 / 3;
					}
					BitDepthScale.scale4 = new int[16];
					for (int i = 0; i < 16; i++) {
						BitDepthScale.scale4[i] = i * 255 / 15;
					}
					BitDepthScale.scales = new int[][] {null, BitDepthScale.scale1, BitDepthScale.scale2, null,
						BitDepthScale.scale4};
				}
				// Samples are overwritten in place in the scanline, so the greyscale branch below
				// works on 0..255 values.
				int[] scale = BitDepthScale.scales[row.imgInfo.bitDepth];
				for (int i = 0; i < row.getSize(); ++i) {
					row.getScanline()[i] = scale[row.getScanline()[i]];
				}
			}

			int[] buf;

			// expand and convert to int-packed ARGB
			boolean hasAlpha = imageInfo.alpha;
			int[] rowB = row.getScanline();
			int rowBLen = imageInfo.cols;
			if (nx < rowBLen) {
				buf = new int[rowBLen];
			} else {
				buf = bufFlat;
			}
			if (imageInfo.indexed) {
				// output in ARGB
				int plen = transparency != null ? transparency.getPalletteAlpha().length : 0;
				if (colorTable == null) {
					throw new PngjInputException("Missing color table");
				}
				int clen = colorTable.getNentries();
				for (int x = 0, i = 0, idx; x < rowBLen; ++x) {
					idx = rowB[i++];
					if (idx < 0 || idx >= clen) {
						throw new PngjInputException("Color index out of range: " + idx);
					}
					buf[x] = (idx < plen ? transparency.getPalletteAlpha()[idx] : 0xff) << 24
						| colorTable.getEntry(idx);
				}
			} else if (imageInfo.greyscale) {
				// A colorCode of -1 never equals a 0..255 grey sample, so without a transparency
				// chunk a pixel is opaque unless it carries an alpha sample.
				int colorCode = -1;
				if (transparency != null) {
					if (!header.greyscale) {
						throw new PngjInputException(
							Decrypter.decrypt(""));
					}
					colorCode = (byte) transparency.getGray();
					if (imageInfo.bitDepth < 8) {
						colorCode = BitDepthScale.scales[imageInfo.bitDepth][(byte) colorCode];
					}
					colorCode = colorCode & 0xff; // to 255
				}
				for (int x = 0, i = 0, g, a; x < rowBLen; ++x) {
					g = rowB[i++];
					if (hasAlpha) {
						a = rowB[i++];
					} else {
						a = g != colorCode ? 0xff : 0;
					}
					// Grey g is copied into the red, green and blue bytes: g = 0x80 with a = 0xff
					// gives 0xff808080.
					buf[x] = (a << 24) | g | (g << 8) | (g << 16);
				}
			}
				else if(imageInfo.bitDepth==16) {
					int colorCode = -1;
					if(transparency!=null) {
						// ajusta color transp
						colorCode=transparency.getRGB888();
					}
					// Only the high byte of each 16-bit sample is kept (mask 0xff00) and moved
					// into its ARGB position: red shifts up 8, green stays, blue and alpha shift
					// down 8.
					for(int x=0,i=0,r,g,b,a;x<rowBLen;++x) {
						r=(rowB[i++]&0xff00);
						r<<=8;
						g=(rowB[i++]&0xff00);
						b=(rowB[i++]&0xff00)>>8;
						a=r|g|b;
						if(hasAlpha) {
							a=(rowB[i++]&0xff00)>>8;
						}else {
							a=colorCode!=a?0xff:0;
						}
						buf[x]=(a<<24)|(r|g|b);
					}


				}    // truecolor
				else {
				int colorCode=-1;
				if(transparency!=null){
					colorCode=transparency.getRGB888();
				}

				// Each 8-bit sample is shifted into one 0xRRGGBB value, which, when there is no
				// alpha sample, is compared with the transparency colour to choose alpha 0 or
				// 0xff.
				for (int x = 0, i = 0, r, g, b, a; x < rowBLen; ++x) {
					r = rowB[i++] << 16;
					g = rowB[i++] << 8;
					b = rowB[i++];
					if(hasAlpha){
						a = rowB[i++];
					}
					else{
						a = (r|g|b)!=colorCode?0xFF:0;
					}
					buf[x] = (r | g | b | a << 24);
				}
			}
			// Only the first nx entries are copied, so a wider row buffer is cut to the header
			// width.
			for (int x = 0; x < nx; ++x) {
				decodedImg[y * nx + x] = buf[x];
			}
		}


		pngr.end();


		// RGB_565 would drop alpha, so it is chosen only when reduced graphics is on and there is
		// neither an alpha channel nor a transparency chunk.
		boolean hasAlpha = header.alpha || transparency != null;
		Bitmap bm = Bitmap.createBitmap(decodedImg,
				nx, ny, Canvas.isReduceGraphics() && !hasAlpha
						? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888);


		return bm;
	}


	public static Bitmap decode(byte[] buffer, int offset, int length) {
		final byte[] peek = Arrays.copyOfRange(buffer, offset, offset+8);

		// check if the image signature is PNG
		boolean isPng = Arrays.equals(peek, pngSignature);

		Bitmap bm = null;
		if (isPng) {
			// The stream covers only offset to offset+length; any exception from the PNG path is
			// printed and the same bytes are handed to BitmapFactory instead.
			try (InputStream is = new ByteArrayInputStream(buffer, offset, length)) {
				bm = decodePng(is);
			} catch (Exception e) {
				e.printStackTrace();
				bm = decodePlain(buffer, offset, length);
			}
		} else {
			bm = decodePlain(buffer, offset, length);
		}
		return bm;
	}
}
