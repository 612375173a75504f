package unnamed;

/**
 * Reads and writes little-endian values in byte arrays.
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

    public static void putShort(byte[] data, int offset, short value) {
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >> 8);
    }

    public static void putInt(byte[] data, int offset, int value) {
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >> 8);
        data[offset + 2] = (byte) (value >> 16);
        data[offset + 3] = (byte) (value >> 24);
    }
}
