package unnamed;

/**
 * Reads numbers out of byte arrays.
 */
public final class ByteUtils {

    private ByteUtils() {
    }

    /**
     * Reads the 32-bit signed integer (big-endian) that starts at the offset.
     *
     * @param data the bytes
     * @param offset where the integer starts
     * @return the integer
     */
    public static long readValue(byte[] data, int offset) {
        // The first byte is not masked, so its sign carries into the result; bytes FF FF FF FE
        // give -2, never leaving the int range.
        return (data[offset] << 24) | ((data[offset + 1] & 0xff) << 16) | ((data[offset + 2] & 0xff) << 8)
                | (data[offset + 3] & 0xff);
    }
}
