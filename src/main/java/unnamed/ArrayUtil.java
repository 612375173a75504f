package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads and writes little-endian values in byte arrays.
 */
public final class ArrayUtil {

    private ArrayUtil() {
    }

    public static int readUnsignedByte(byte[] data, int offset) {
        // The mask gives 0..255, so bytes above 0x7F are not sign-extended.
        return data[offset] & 0xFF;
    }

    public static short readShort(byte[] data, int offset) {
        // Low byte first: the bytes 0x34, 0x12 give 0x1234.
        return (short) (readUnsignedByte(data, offset) | readUnsignedByte(data, offset + 1) << 8);
    }

    public static int readInt(byte[] data, int offset) {
        // Each byte is masked first, so only the top byte's shift sets the sign: FF FF FF FF gives
        // -1.
        return readUnsignedByte(data, offset) | readUnsignedByte(data, offset + 1) << 8
                | readUnsignedByte(data, offset + 2) << 16 | readUnsignedByte(data, offset + 3) << 24;
    }

    public static void putShort(byte[] data, int offset, short value) {
        // The cast keeps the low eight bits; the next line writes the high byte.
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >> 8);
    }

    public static void putInt(byte[] data, int offset, int value) {
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >> 8);
        data[offset + 2] = (byte) (value >> 16);
        data[offset + 3] = (byte) (value >> 24);
    }

    /** Reads a little-endian int from the stream; throws {@link FormatException2} where the stream ends first. */
    public static int readInt(InputStream in) throws IOException {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            int b = in.read();
            // read returns -1 at the end of the stream; a partial int is never returned.
            if (b < 0) {
                throw new FormatException2();
            }
            // Byte i fills bits 8i to 8i+7, low byte first, as in readInt on an array.
            value |= b << (8 * i);
        }
        return value;
    }

    /** {@link #putShort(byte[], int, short)} under its other name. */
    public static void writeShort(byte[] data, int offset, short value) {
        putShort(data, offset, value);
    }

    /** {@link #putShort(byte[], int, short)} under its other name. */
    public static void write(byte[] data, int offset, short value) {
        putShort(data, offset, value);
    }

    /** {@link #putInt(byte[], int, int)} under its other name. */
    public static void write(byte[] data, int offset, int value) {
        putInt(data, offset, value);
    }
}
