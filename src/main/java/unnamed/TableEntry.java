/*
 * Reads a record with type code 0xBD holding a version, two 16-bit bounds and an array of
 * IndexEntry items, and exposes them for lookup and printing; it can't be sized or written, since
 * getSize and writeTo throw DataException3.
 */
package unnamed;

import com.twelvemonkeys.imageio.color.Int16ComponentColorModel;

public final class TableEntry extends Record2 {
    public static final short TYPE_CODE = 0xBD;
    private int version;
    private short lastIndex;
    private short firstIndex;

    private IndexEntry[] items;

    @Override
    public void writeTo(DataSink sink) {
        throw new DataException3(Int16ComponentColorModel.F(""));
    }

    @Override
    public int getSize() {
        throw new DataException3(BundleKeys.decodeString(""));
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    public short getFirstIndex() {
        return firstIndex;
    }

    public int getCount() {
        // Shorts widen to int before the subtraction, so firstIndex 5 and lastIndex 2 give 4, and
        // 32767 with -32768 gives 65536 without wrapping.
        return firstIndex - lastIndex + 1;
    }

    public short getItemValue(int idx) {
        // idx must lie within the array from IndexEntry.readAll, otherwise the access throws
        // ArrayIndexOutOfBoundsException.
        return items[idx].index;
    }

    public double getItemDouble(int idx) {
        return StringTable.valueAt(items[idx].offset);
    }

    public short getLastIndex() {
        return lastIndex;
    }

    public int getVersion() {
        return version;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(Int16ComponentColorModel.F(""));
        buffer.append(BundleKeys.decodeString("")).append(Formatter3.format(getVersion())).append("\n");
        buffer.append(Int16ComponentColorModel.F("")).append(Formatter3.format(getLastIndex())).append("\n");
        buffer.append(BundleKeys.decodeString("")).append(Formatter3.format(getFirstIndex())).append("\n");
        for (int i = 0; i < getCount(); i++) {
            buffer.append(Int16ComponentColorModel.F("")).append(i).append(BundleKeys.decodeString("")).append(Formatter3.format(getItemValue(i))).append("\n");
            buffer.append(Int16ComponentColorModel.F("")).append(i).append(BundleKeys.decodeString("")).append(getItemDouble(i)).append("\n");
        }
        buffer.append(Int16ComponentColorModel.F(""));
        return buffer.toString();
    }

    public TableEntry(BinaryReader reader) {
        super();

        // Fields are read in stream order: version, lastIndex, the items, then firstIndex last, so
        // this order must match the record layout.
        version = reader.readUShort();
        lastIndex = reader.readShort();
        items = IndexEntry.readAll(reader);
        firstIndex = reader.readShort();
    }


}
