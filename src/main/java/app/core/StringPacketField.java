package app.core;

import com.obf.Decrypter;

public final class StringPacketField extends Chunk {
    @Override
    public final void parseData(ChunkData packet) {
        // Read a null terminated byte array.
        int nullIndex = 0;
        while (nullIndex < packet.data.length && packet.data[nullIndex] != 0)
            nullIndex++;
        value = ByteUtils.decode(packet.data, 0, nullIndex);
        nullIndex++;

        // Decode the bytes after the terminator; the result is not kept.
        if (nullIndex < packet.data.length)
            ByteUtils.decode(packet.data, nullIndex, packet.data.length - nullIndex);
    }

    public StringPacketField(TaskConfig cfg) { super(Decrypter.decrypt(""), cfg); }
}
