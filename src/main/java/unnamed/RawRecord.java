package unnamed;

/**
 * A record kept as its raw data bytes, with the type code it was read under.
 */
public class RawRecord extends Record2 {
    private final short typeCode;
    private final byte[] data;

    public RawRecord(BinaryReader in) {
        // The type code is taken before the remainder, which reads the rest of the record's data.
        typeCode = in.getTypeCode();
        data = in.readRemainder();
    }

    /** The data of the record, as read. */
    protected final byte[] getData() {
        // Returns the array itself, not a copy, so a change to it shows in what writeTo writes.
        return data;
    }

    @Override
    public short getTypeCode() {
        return typeCode;
    }

    @Override
    public int getSize() {
        return data.length;
    }

    @Override
    public void writeTo(DataSink out) {
        out.write(data);
    }
}
