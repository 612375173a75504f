package unnamed;

/**
 * The record of an empty cell that has a format (Blank, 0x0201): row, column and format index.
 */
public final class PlainRecord extends Record2 {
    public static final short TYPE_CODE = 0x0201;

    private int version;
    private int index;
    private int itemValue;

    public PlainRecord() {
    }

    /**
     * Reads the three fields in the order writeTo writes them.
     */
    public PlainRecord(BinaryReader in) {
        version = in.readUShort();
        index = in.readUShort();
        itemValue = in.readUShort();
    }

    /** Sets the column. */
    public void setIndex(int index) {
        this.index = index;
    }

    /** Sets the row. */
    public void setVersion(int version) {
        this.version = version;
    }

    /** Sets the format index. */
    public void setItemValue(int itemValue) {
        this.itemValue = itemValue;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        // Three 2-byte fields make 6 bytes, matching what writeTo writes.
        return 6;
    }

    @Override
    public void writeTo(DataSink out) {
        out.writeShort(version);
        out.writeShort(index);
        out.writeShort(itemValue);
    }
}
