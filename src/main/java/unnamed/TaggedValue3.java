/*
 * Holds the shared head of a record for one cell value: three unsigned 16-bit fields, read in the
 * order row, column, format index, followed by value data that a subclass supplies. Subclasses
 * give the data size, the value bytes and the text form. writeTo emits the head in the same order
 * it was read and then calls writeValue.
 */
package unnamed;

/**
 * A record of one value at a row and column, with a format index.
 */
public abstract class TaggedValue3 extends Record2 {
    private int index;
    private int version;
    private int itemValue;

    protected TaggedValue3() {
    }

    protected TaggedValue3(BinaryReader in) {
        version = in.readUShort();
        index = in.readUShort();
        itemValue = in.readUShort();
    }

    public abstract String getTypeName();

    public abstract void appendDescription(StringBuilder sb);

    /** The size of the value data. */
    public abstract int getDataSize();

    public abstract void writeValue(DataSink out);

    /** The column. */
    public final int getIndex() {
        return index;
    }

    /** The row. */
    public final int getVersion() {
        return version;
    }

    /** The format index. */
    public final int getItemValue() {
        return itemValue;
    }

    @Override
    public final int getSize() {
        // The head is three 2-byte fields, so a value with 8 data bytes gives a size of 14.
        return 6 + getDataSize();
    }

    @Override
    public final void writeTo(DataSink out) {
        out.writeShort(version);
        out.writeShort(index);
        out.writeShort(itemValue);
        writeValue(out);
    }

    protected final void copyTo(TaggedValue3 target) {
        target.index = index;
        target.version = version;
        target.itemValue = itemValue;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getTypeName());
        appendDescription(sb);
        return sb.toString();
    }
}
