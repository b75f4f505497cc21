package app.core;

import com.obf.Decrypter;

import java.io.UnsupportedEncodingException;

public final class NulTerminatedStringRecord extends Chunk {
    public NulTerminatedStringRecord(TaskConfig config) {
        super(Decrypter.decrypt(""), config);
    }

    @Override
    public final void parse(ChunkData chunk) {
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
            this.keyword = ByteUtils.readString(data, 0, zeroIndex);
            if (chunk.data[zeroIndex + 1] != 0) {
                throw new InvalidFormatException(Decrypter.decrypt(""));
            }
            byte[] textBytes = ByteUtils.readBytes(chunk.data, zeroIndex + 2, (data.length - zeroIndex) - 2);
            try {
                new String(textBytes, BinaryReader.defaultCharsetName);
            } catch (UnsupportedEncodingException e) {
                throw new WrappedIOException(e);
            }
        } else {
            throw new InvalidFormatException(Decrypter.decrypt(""));
        }
    }
}
