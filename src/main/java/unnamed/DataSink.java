package unnamed;

/**
 * Destination of little-endian binary data.
 */
public interface DataSink {

    void writeByte(int v);

    /**
     * Only the low 16 bits of v are written, least significant byte first.
     */
    void writeShort(int v);

    void writeInt(int v);

    void writeLong(long v);

    void writeDouble(double v);

    void write(byte[] data);

    void write(byte[] data, int offset, int length);

    /** Writes a 16-bit value. */
    default void writeValue(int v) {
        writeShort(v);
    }
}
