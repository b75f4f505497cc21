package app.core;

import ar.com.hjg.pngj.ImageInfo;
import ar.com.hjg.pngj.chunks.ChunkHelper;
import ar.com.hjg.pngj.chunks.ChunkRaw;
import ar.com.hjg.pngj.chunks.PngChunkTextVar;

import com.obf.Decrypter;

public final class StringPacketField extends PngChunkTextVar {
    @Override
    public final void parseFromRaw(ChunkRaw packet) {
        // Read a null terminated byte array.
        int nullIndex = 0;
        while (nullIndex < packet.data.length && packet.data[nullIndex] != 0)
            nullIndex++;
        key = ChunkHelper.toString(packet.data, 0, nullIndex);
        nullIndex++;

        // Decode the bytes after the terminator; the result is not kept.
        if (nullIndex < packet.data.length)
            ChunkHelper.toString(packet.data, nullIndex, packet.data.length - nullIndex);
    }

    public StringPacketField(ImageInfo cfg) { super(Decrypter.decrypt(""), cfg); }

    @Override
    protected final ChunkRaw createRawChunk() {
        // the chunk is only read: its raw form is the chunk it was parsed from
        return raw;
    }
}
