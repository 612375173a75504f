package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * An integer value with a fixed byte position used when transferring it
 * to / from a byte array.
 *
 */
public class BoundedValue2 implements Storable {

    /** The current value. */
    private int value;

    /**
     * The position passed on when transferring
     * this value to / from a byte array.
     */
    private final int capacity;




    /**
     * Constructor assigns no direct value but only the internal position.
     *
     * @param length The position to use when storing the value
     * @throws ArrayIndexOutOfBoundsException if length is negative
     */
    public BoundedValue2(int length) throws ArrayIndexOutOfBoundsException {
        if (length < 0) throw new ArrayIndexOutOfBoundsException(LabeledValue.reverseXor(""));
        capacity = length;
    }



    /**
     * Constructor assigns a value and position.
     *
     * @param length The position to use when storing the value
     * @param initialValue   The value to store internal
     * @throws ArrayIndexOutOfBoundsException if length is negative
     */
    public BoundedValue2(int length, int initialValue) throws ArrayIndexOutOfBoundsException {
        this(length);
        setValue(initialValue);
    }



    /**
     * Constructor initializes from a byte array.
     *
     * @param length The position to use when storing the value
     * @throws ArrayIndexOutOfBoundsException if length is negative or bytes is too short
     */
    public BoundedValue2(int length, byte[] bytes) throws ArrayIndexOutOfBoundsException {
        this(length);
        setFromBytes(bytes);
    }



    /**
     * Constructor sets the value and writes it to the byte array.
     *
     * @param length The position to use when storing the value
     * @param initialValue    The value to store internal
     * @param bytes The byte array to write to
     * @throws ArrayIndexOutOfBoundsException if length is negative or bytes is too short
     */
    public BoundedValue2(int length, int initialValue, byte[] bytes) throws ArrayIndexOutOfBoundsException {
        this(length);
        setAndStore(initialValue, bytes);
    }



    /**
     * Returns a String-equivalent representation of this BoundedValue.
     *
     * @return A String representation of the value.
     */
    @Override
    public String toString() {
        return String.valueOf(value);
    }



    /**
     * Set internal state from the specified byte array.
     *
     * @param bytes The byte array to read from
     * @throws ArrayIndexOutOfBoundsException if bytes is too short
     */
    public void setFromBytes(byte[] bytes) throws ArrayIndexOutOfBoundsException {
        value = ArrayUtil.readInt(bytes, capacity);
    }



    public void readFrom(InputStream stream) throws IOException, FormatException2 {
        value = ArrayUtil.readInt(stream);
    }


    /**
     * Set this value internally, but do not write it out.
     *
     * @param newValue the new value
     */
    public void setValue(int newValue) {
        value = newValue;
    }



    /**
     * Get the current value stored internally.
     *
     * @return the value stored internally
     */
    public int getValue() {
        return value;
    }



    /**
     * Set this value internally and write it out.
     *
     * @param newValue the new value
     * @param bytes The byte array to write to
     * @throws ArrayIndexOutOfBoundsException if bytes is too short
     */
    public void setAndStore(int newValue, byte[] bytes) throws ArrayIndexOutOfBoundsException {
        value = newValue;
        writeTo(bytes);
    }



    /**
     * Write internal state to the specified byte array.
     *
     * @param bytes The byte array to write to
     * @throws ArrayIndexOutOfBoundsException if bytes is too short
     */
    public void writeTo(byte[] bytes) throws ArrayIndexOutOfBoundsException {
        ArrayUtil.putInt(bytes, capacity, value);
    }



}
