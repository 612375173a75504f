package unnamed;

/**
 * A little-endian 16-bit value with a fixed position, read from and written to a byte array there (as
 * {@link BoundedValue2} does for an int).
 */
public class ShortField implements Storable {

    /** The current value. */
    private short value;

    /** The position of the value in the byte array. */
    private final int offset;

    /** @param offset the position to use when storing the value */
    public ShortField(int offset) {
        // The value stays 0 until it is read or set.
        this.offset = offset;
    }

    /**
     * Reads the value from the byte array.
     *
     * @param offset the position of the value
     * @param bytes the byte array to read from
     */
    public ShortField(int offset, byte[] bytes) throws ArrayIndexOutOfBoundsException {
        this(offset);
        // The offset must leave two bytes in the array, or the read throws.
        value = ArrayUtil.readShort(bytes, offset);
    }

    /**
     * Sets the value and writes it to the byte array.
     *
     * @param offset the position of the value
     * @param initialValue the value
     * @param bytes the byte array to write to
     */
    public ShortField(int offset, short initialValue, byte[] bytes) throws ArrayIndexOutOfBoundsException {
        this(offset);
        // Written at once, so the array and the field agree from the start.
        setAndStore(initialValue, bytes);
    }

    /** @return the value stored internally */
    public short getValue() {
        return value;
    }

    /**
     * Sets the value and writes it to the byte array.
     *
     * @param newValue the new value
     * @param bytes the byte array to write to
     */
    public void setAndStore(short newValue, byte[] bytes) throws ArrayIndexOutOfBoundsException {
        value = newValue;
        // The field is set before the write, so if the write throws, the new value is still held.
        ArrayUtil.putShort(bytes, offset, value);
    }
}
