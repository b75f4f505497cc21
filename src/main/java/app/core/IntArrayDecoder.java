package app.core;

import com.obf.Decrypter;

public final class IntArrayDecoder extends ChunkParser {

    public int[] decodedValues = new int[0];

    public IntArrayDecoder(TaskConfig taskConfig) {
        super(Decrypter.decrypt(""), taskConfig);
    }

    @Override
    public final void readValues(ChunkData chunk) {
        if (!config.enabled) {
            throw new InvalidFormatException(Decrypter.decrypt(""));
        }

        // two bytes per value
        this.decodedValues = new int[chunk.data.length / 2];
        for (int i = 0; i < this.decodedValues.length; i++) {
            this.decodedValues[i] = BinaryReader.readShort(chunk.data, i * 2);
        }
    }
}
