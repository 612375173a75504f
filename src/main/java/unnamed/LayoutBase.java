package unnamed;

/**
 * Turns numbers into bytes and back, in a byte order: 77 (most significant byte first) or 73
 * (least significant byte first). Whole numbers take the size of the field type ({@link Layout}'s
 * count of bytes a value). {@link IntegerTag} reads them as readInt and readIntArray,
 * {@link IntArrayParam} as parseInt and parseArray.
 */
public class LayoutBase {

    /**
     * Works only when this object is a Layout; otherwise the cast throws ClassCastException.
     */
    private int size() {
        return ((Layout) this).count;
    }

    private static int readNumber(byte[] bytes, int start, int size, int byteOrder) {
        int value = 0;
        for (int i = 0; i < size; i++) {
            // Bytes are taken unsigned: with size 2, bytes 01 02 give 0x0102 in order 77 and
            // 0x0201 in any other order.
            int b = 0xFF & bytes[start + (byteOrder == 77 ? i : size - 1 - i)];
            // A single byte 0xFF reads as 255, not -1; a four-byte value can still come out
            // negative.
            value = (value << 8) | b;
        }
        return value;
    }

    private static void writeNumber(long value, byte[] bytes, int start, int size, int byteOrder) {
        for (int i = 0; i < size; i++) {
            // Any order other than 77 is written least significant byte first; e.g. 0x0102 in size
            // 2 gives 01 02 for 77, 02 01 otherwise.
            int shift = 8 * (byteOrder == 77 ? size - 1 - i : i);
            bytes[start + i] = (byte) (value >> shift);
        }
    }

    /** The value at the start of the bytes. */
    public int readInt(String name, byte[] bytes, int byteOrder) {
        // name is not used; one value is read from offset 0 in the field type's size.
        return readNumber(bytes, 0, size(), byteOrder);
    }

    /** The count values from the start position on. */
    public int[] readIntArray(String name, byte[] bytes, int start, int count, int byteOrder) {
        int size = size();
        int[] result = new int[count];
        for (int i = 0; i < count; i++) {
            result[i] = readNumber(bytes, start + i * size, size, byteOrder);
        }
        return result;
    }

    /** The value at the start of the bytes. */
    public int parseInt(String name, byte[] bytes, int byteOrder) {
        return readInt(name, bytes, byteOrder);
    }

    /** The count values from the start position on. */
    public int[] parseArray(String name, byte[] bytes, int start, int count, int byteOrder) {
        return readIntArray(name, bytes, start, count, byteOrder);
    }

    /** The bytes of the values. */
    public byte[] encodeInts(int[] values, int byteOrder) {
        int size = size();
        // values.length times the size; e.g. three values of a two-byte type give six bytes.
        byte[] result = new byte[values.length * size];
        for (int i = 0; i < values.length; i++) {
            writeNumber(values[i], result, i * size, size, byteOrder);
        }
        return result;
    }

    /** The eight bytes of the number. */
    public byte[] write(double value, int byteOrder) {
        return write(new double[] { value }, byteOrder);
    }

    /** The eight bytes of each number. */
    public byte[] write(double[] values, int byteOrder) {
        byte[] result = new byte[values.length * 8];
        for (int i = 0; i < values.length; i++) {
            // Always eight bytes a number, whatever the field type's size; raw bits keep NaN
            // payloads as they are.
            writeNumber(Double.doubleToRawLongBits(values[i]), result, i * 8, 8, byteOrder);
        }
        return result;
    }
}
