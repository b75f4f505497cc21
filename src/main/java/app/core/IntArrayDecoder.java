package app.core;

import ar.com.hjg.pngj.ImageInfo;
import ar.com.hjg.pngj.PngjException;
import ar.com.hjg.pngj.chunks.ChunkRaw;
import ar.com.hjg.pngj.chunks.PngChunkSingle;

import com.obf.Decrypter;

public final class IntArrayDecoder extends PngChunkSingle {

    public int[] decodedValues = new int[0];

    public IntArrayDecoder(ImageInfo taskConfig) {
        super(Decrypter.decrypt(""), taskConfig);
    }

    @Override
    public final void parseFromRaw(ChunkRaw chunk) {
        if (!imgInfo.indexed) {
            throw new PngjException(Decrypter.decrypt(""));
        }

        // two bytes per value
        this.decodedValues = new int[chunk.data.length / 2];
        for (int i = 0; i < this.decodedValues.length; i++) {
            this.decodedValues[i] = BinaryReader.readShort(chunk.data, i * 2);
        }
    }

    @Override
    protected final ChunkRaw createRawChunk() {
        // the chunk is only read: its raw form is the chunk it was parsed from
        return raw;
    }

    @Override
    public final ChunkOrderingConstraint getOrderingConstraint() {
        return ChunkOrderingConstraint.AFTER_PLTE_BEFORE_IDAT_PLTE_REQUIRED;
    }
}
