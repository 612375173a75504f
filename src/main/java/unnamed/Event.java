package unnamed;

import java.io.ByteArrayInputStream;

/**
 * A record of a record stream: a 16-bit type code, a 16-bit data length and the data.
 */
public abstract class Event {

    public abstract short getTypeCode();

    /**
     * {@link #getTypeCode()} under the name the link table ({@link TagDirectory3}) reads. A defined name
     * ({@link OptionItem2}) gives its sheet number under this name instead: the link table asks both.
     */
    public short getTagId() {
        // Overridden where a record gives another number under this name.
        return getTypeCode();
    }

    /** The size of the whole record, header included. */
    public abstract int computeSize();

    /** Writes the whole record at {@code offset}; returns the number of bytes written. */
    public abstract int writeTo(int offset, byte[] data);

    /** A copy made by writing this record and reading it back through its constructor of a {@link BinaryReader}. */
    public Event copy() {
        // computeSize and writeTo must agree, or the buffer is too small or left partly empty.
        byte[] data = new byte[computeSize()];
        writeTo(0, data);
        BinaryReader in = new BinaryReader(new ByteArrayInputStream(data));
        // Moves the reader to the written record before the constructor reads it.
        in.nextRecord();
        try {
            // The record class needs a public constructor that takes a BinaryReader, or the
            // failure is rethrown unchecked.
            return getClass().getConstructor(BinaryReader.class).newInstance(in);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
