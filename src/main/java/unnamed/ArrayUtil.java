package unnamed;

/**
 * Reads little-endian values from byte arrays.
 */
public final class ArrayUtil {

    private ArrayUtil() {
    }

    public static int readUnsignedByte(byte[] data, int offset) {
        return data[offset] & 0xFF;
    }

    public static short readShort(byte[] data, int offset) {
        return (short) (readUnsignedByte(data, offset) | readUnsignedByte(data, offset + 1) << 8);
    }

    public static int readInt(byte[] data, int offset) {
        return readUnsignedByte(data, offset) | readUnsignedByte(data, offset + 1) << 8
                | readUnsignedByte(data, offset + 2) << 16 | readUnsignedByte(data, offset + 3) << 24;
    }
}
