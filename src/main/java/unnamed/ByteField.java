package unnamed;

/**
 * A byte value with a fixed position, read from and written to a byte array there (as {@link BoundedValue2}
 * does for an int).
 */
public class ByteField implements Storable {

    /** The current value. */
    private byte value;

    /** The position of the value in the byte array. */
    private final int offset;

    /** @param offset the position to use when storing the value */
    public ByteField(int offset) {
        // The value stays 0 until it is set or read.
        this.offset = offset;
    }

    /**
     * Reads the value from the byte array.
     *
     * @param offset the position of the value
     * @param bytes the byte array to read from
     */
    public ByteField(int offset, byte[] bytes) throws ArrayIndexOutOfBoundsException {
        this(offset);
        // Reads the byte at the offset. An offset outside the array throws
        // ArrayIndexOutOfBoundsException.
        value = bytes[offset];
    }

    /** @return the value stored internally */
    public byte getValue() {
        return value;
    }

    /**
     * Sets the value and writes it to the byte array.
     *
     * @param newValue the new value
     * @param bytes the byte array to write to
     */
    public void setAndStore(byte newValue, byte[] bytes) throws ArrayIndexOutOfBoundsException {
        value = newValue;
        // Stores at the offset given at construction, into whatever array is passed in.
        bytes[offset] = value;
    }
}
