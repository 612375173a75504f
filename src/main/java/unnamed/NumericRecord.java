package unnamed;

/**
 * The record of a cell holding a number (Number, 0x0203): row, column, format index and value.
 */
public final class NumericRecord extends Record2 {
    public static final short TYPE_CODE = 0x0203;

    private int version;
    private int index;
    private int itemValue;
    private double itemDouble;

    public NumericRecord() {
    }

    /**
     * Fields are read in the order writeTo writes them: three unsigned shorts, then the double.
     */
    public NumericRecord(BinaryReader in) {
        version = in.readUShort();
        index = in.readUShort();
        itemValue = in.readUShort();
        itemDouble = in.readDouble();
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

    public void setItemDouble(double itemDouble) {
        this.itemDouble = itemDouble;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        // Three two-byte fields plus the eight-byte double: 2 + 2 + 2 + 8 = 14. Keep this in step
        // with writeTo.
        return 14;
    }

    @Override
    public void writeTo(DataSink out) {
        out.writeShort(version);
        out.writeShort(index);
        out.writeShort(itemValue);
        out.writeDouble(itemDouble);
    }
}
