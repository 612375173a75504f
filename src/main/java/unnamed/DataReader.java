package unnamed;

/**
 * Source of little-endian binary data.
 */
public interface DataReader {

    /**
     * The number of bytes that can still be read.
     */
    int available();

    byte readByte();

    /**
     * One byte as 0 to 255, where readByte gives -128 to 127.
     */
    int readUnsignedByte();

    short readShort();

    /**
     * Two bytes as 0 to 65535.
     */
    int readUShort();

    int readInt();

    long readLong();

    double readDouble();

    void readFully(byte[] buf);

    void readFully(byte[] buf, int offset, int length);

    /** Reads a 16-bit unsigned value, as {@link #readUShort()}. */
    default int readUnsignedShort() {
        return readUShort();
    }

    /** Reads a 16-bit unsigned value, as {@link #readUShort()}. */
    default int readValue() {
        return readUShort();
    }

    /** Reads an 8-byte field, as {@link #readLong()}. */
    default long readPayload() {
        return readLong();
    }
}
