package unnamed;

/**
 * A record of a record stream: a 16-bit type code, a 16-bit data length and the data.
 */
public abstract class Event {

    public abstract short getTypeCode();

    /** The size of the whole record, header included. */
    public abstract int computeSize();

    /** Writes the whole record at {@code offset}; returns the number of bytes written. */
    public abstract int writeTo(int offset, byte[] data);
}
