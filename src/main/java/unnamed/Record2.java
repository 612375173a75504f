package unnamed;

/**
 * A record whose data is written through a {@link DataSink}.
 */
public abstract class Record2 extends Event {

    /** The size of the record data, header excluded. */
    public abstract int getSize();

    /** Writes the record data. */
    public abstract void writeTo(DataSink out);

    @Override
    public final int computeSize() {
        // Four header bytes: the 16-bit type code and the 16-bit data size.
        return 4 + getSize();
    }

    @Override
    public final int writeTo(int offset, byte[] data) {
        int dataSize = getSize();
        ByteWriter out = new ByteWriter(data, offset, 4 + dataSize);
        out.writeShort(getTypeCode());
        out.writeShort(dataSize);
        writeTo(out);
        // The bytes written must match getSize; if size is 10 but 12 are written, this throws
        // instead of returning a wrong length.
        if (out.getPosition() - offset != 4 + dataSize) {
            throw new IllegalStateException(getClass().getName() + ": wrote " + (out.getPosition() - offset - 4)
                    + " bytes, size says " + dataSize);
        }
        // The bytes used including the header, 14 for 10 data bytes.
        return 4 + dataSize;
    }

    /** A copy made by writing this record and reading it back. */
    @Override
    public Record2 copy() {
        return (Record2) super.copy();
    }
}
