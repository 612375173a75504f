/*
 * Reads little-endian bytes, shorts, ints, longs and doubles from data[offset, offset + length) by
 * moving a cursor forward. Each read first calls need, which throws DataException3 when fewer
 * bytes remain than asked, leaving the cursor unmoved.
 */
package unnamed;

/**
 * Reads little-endian values from a range of a byte array.
 */
public final class ByteArrayReader implements DataReader {
    private final byte[] data;
    private final int end;
    private int position;

    public ByteArrayReader(byte[] data, int offset, int length) {
        this.data = data;
        this.position = offset;
        this.end = offset + length;
        // Checked against the whole array, so later reads can index data once need has passed.
        if (offset < 0 || length < 0 || this.end > data.length) {
            throw new IllegalArgumentException(offset + " + " + length + " > " + data.length);
        }
    }

    private void need(int n) {
        // Comparing with the remaining count rather than position + n keeps a large n from
        // overflowing int.
        if (n > end - position) {
            throw new DataException3("Buffer overrun: " + n + " > " + (end - position));
        }
    }

    public int available() {
        return end - position;
    }

    public byte readByte() {
        need(1);
        return data[position++];
    }

    public int readUnsignedByte() {
        return readByte() & 0xFF;
    }

    public short readShort() {
        // Sign-extends the unsigned value: bytes FF FF give 65535, then -1.
        return (short) readUShort();
    }

    public int readUShort() {
        need(2);
        int v = (data[position] & 0xFF) | (data[position + 1] & 0xFF) << 8;
        position += 2;
        return v;
    }

    public int readInt() {
        need(4);
        // The first byte is the lowest, so bytes 01 02 03 04 give 0x04030201.
        int v = (data[position] & 0xFF) | (data[position + 1] & 0xFF) << 8
                | (data[position + 2] & 0xFF) << 16 | (data[position + 3] & 0xFF) << 24;
        position += 4;
        return v;
    }

    public long readLong() {
        // The first int read is the low half; masking it stops its sign bit from filling the high
        // 32 bits.
        long low = readInt() & 0xFFFFFFFFL;
        return low | (long) readInt() << 32;
    }

    public double readDouble() {
        return Double.longBitsToDouble(readLong());
    }

    public void readFully(byte[] buf) {
        readFully(buf, 0, buf.length);
    }

    public void readFully(byte[] buf, int offset, int length) {
        // Checked before copying, so a short range copies nothing and the position stays put.
        need(length);
        System.arraycopy(data, position, buf, offset, length);
        position += length;
    }
}
