package app.core;

import ar.com.hjg.pngj.ImageInfo;
import ar.com.hjg.pngj.PngjException;
import ar.com.hjg.pngj.chunks.ChunkHelper;
import ar.com.hjg.pngj.chunks.ChunkRaw;
import ar.com.hjg.pngj.chunks.PngChunkTextVar;

import com.obf.Decrypter;

import java.io.UnsupportedEncodingException;

public final class NulTerminatedStringRecord extends PngChunkTextVar {
    public NulTerminatedStringRecord(ImageInfo config) {
        super(Decrypter.decrypt(""), config);
    }

    @Override
    public final void parseFromRaw(ChunkRaw chunk) {
        byte[] data;
        int zeroIndex = -1;
        int index = 0;
        // locate the first NUL byte, which ends the keyword
        while (true) {
            data = chunk.data;
            if (index >= data.length) {
                break;
            } else if (data[index] == 0) {
                zeroIndex = index;
                break;
            } else {
                index++;
            }
        }
        if (zeroIndex >= 0 && zeroIndex <= data.length - 2) {
            this.key = ChunkHelper.toString(data, 0, zeroIndex);
            if (chunk.data[zeroIndex + 1] != 0) {
                throw new PngjException(Decrypter.decrypt(""));
            }
            byte[] textBytes = ChunkHelper.compressBytes(chunk.data, zeroIndex + 2, (data.length - zeroIndex) - 2, false);
            try {
                this.val = new String(textBytes, BinaryReader.defaultCharsetName);
            } catch (UnsupportedEncodingException e) {
                throw new WrappedIOException(e);
            }
        } else {
            throw new PngjException(Decrypter.decrypt(""));
        }
    }

    @Override
    protected final ChunkRaw createRawChunk() {
        // the chunk is only read: its raw form is the chunk it was parsed from
        return raw;
    }
}
