package app.core;

import ar.com.hjg.pngj.PngjInputException;

import com.obf.Decrypter;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.logging.Logger;

public final class BinaryReader
{
    public static int readByte(InputStream is) {
        try {
            return is.read();
        }
        catch (IOException ex) {
            throw new PngjInputException(Decrypter.decrypt(""), ex);
        }
    }
    
    public static int readInt(InputStream is) {
        try {
            int first = is.read();
            int second = is.read();
            int third = is.read();
            int fourth = is.read();
            if (first == -1) {
                return -1;
            }
            if (second == -1) {
                return -1;
            }
            if (third == -1) {
                return -1;
            }
            if (fourth == -1) {
                return -1;
            }
            return (first << 24) | (second << 16) | (third << 8) + fourth;
        }
        catch (IOException ex) {
            throw new PngjInputException(Decrypter.decrypt(""), ex);
        }
    }
    
    public static int readShort(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xFF) << 8) | (buffer[offset + 1] & 0xFF);
    }
    
    public static final int readIntBigEndian(byte[] bArray, int byteOffset) {
        return ((bArray[byteOffset] & 0xFF) << 24) | ((bArray[byteOffset + 1] & 0xFF) << 16) | ((bArray[byteOffset + 2] & 0xFF) << 8) | (bArray[byteOffset + 3] & 0xFF);
    }
    
    public static final Logger LOGGER;
    public static String defaultCharsetName;
    public static String fallbackCharsetName;
    
    static {
        LOGGER = Logger.getLogger(Decrypter.decrypt(""));
        defaultCharsetName = Decrypter.decrypt("");
        fallbackCharsetName = Decrypter.decrypt("");
        Charset.forName(defaultCharsetName);
        Charset.forName(fallbackCharsetName);
        new ThreadLocal<Boolean>() {
            @Override
            public final Boolean initialValue() {
                return false;
            }
        };
    }

}
