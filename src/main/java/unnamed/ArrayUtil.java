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
}
