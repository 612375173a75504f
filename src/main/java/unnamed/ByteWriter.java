/*
 * Values go into the array between offset and offset + length, and position moves past each write.
 * Every write calls need first, so a write that lacks room throws DataException3 before any byte
 * is stored and position stays as it was. Values of more than one byte go low byte first.
 * writeLong is two writeInt calls, and writeDouble goes through writeLong.
 */
package unnamed;

/**
 * Writes little-endian values into a range of a byte array.
 */
public final class ByteWriter implements DataSink {
    private final byte[] data;
    private final int end;
    private int position;

    public ByteWriter(byte[] data, int offset, int length) {
        this.data = data;
        this.position = offset;
        this.end = offset + length;
        // The test uses end, so end is set first; a negative offset or length, or a range past the
        // array's end, is refused.
        if (offset < 0 || length < 0 || this.end > data.length) {
            throw new IllegalArgumentException(offset + " + " + length + " > " + data.length);
        }
    }

    public int getPosition() {
        return position;
    }

    private void need(int n) {
        // Compares with the room left, end - position: writeInt with 3 bytes left throws before
        // any byte is written.
        if (n > end - position) {
            throw new DataException3("Buffer overrun: " + n + " > " + (end - position));
        }
    }

    public void writeByte(int v) {
        need(1);
        data[position++] = (byte) v;
    }

    public void writeShort(int v) {
        need(2);
        data[position++] = (byte) v;
        // Low byte first: writeShort(0x1234) stores 0x34 and then 0x12.
        data[position++] = (byte) (v >>> 8);
    }

    public void writeInt(int v) {
        need(4);
        data[position++] = (byte) v;
        data[position++] = (byte) (v >>> 8);
        data[position++] = (byte) (v >>> 16);
        data[position++] = (byte) (v >>> 24);
    }

    public void writeLong(long v) {
        writeInt((int) v);
        // The low 32 bits go first, then the high 32 bits, which keeps the whole long
        // little-endian.
        writeInt((int) (v >> 32));
    }

    public void writeDouble(double v) {
        writeLong(Double.doubleToLongBits(v));
    }

    public void write(byte[] b) {
        write(b, 0, b.length);
    }

    public void write(byte[] b, int offset, int length) {
        need(length);
        // need checks only the room in this array; System.arraycopy itself throws if the source
        // range is out of bounds.
        System.arraycopy(b, offset, data, position, length);
        position += length;
    }

    /** Writes a little-endian short at the offset of the array. */
    public static void putShort(byte[] data, int offset, short value) {
        ArrayUtil.putShort(data, offset, value);
    }

    /** Writes a little-endian int at the offset of the array. */
    public static void putInt(byte[] data, int offset, int value) {
        ArrayUtil.putInt(data, offset, value);
    }
}
