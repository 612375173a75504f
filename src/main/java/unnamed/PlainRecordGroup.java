package unnamed;

/**
 * The record of a run of empty formatted cells in one row (MulBlank, 0x00BE): the row, the first
 * column, a format index for each cell and the last column.
 */
public final class PlainRecordGroup extends Record2 {
    public static final short TYPE_CODE = 0x00BE;

    private final int version;
    private final int firstIndex;
    private final short[] itemValues;

    public PlainRecordGroup(BinaryReader in) {
        version = in.readUShort();
        firstIndex = in.readUShort();
        // After the row and first column come one 2-byte format index per cell and a 2-byte last
        // column, so 8 remaining bytes give 3 cells.
        itemValues = new short[(in.remaining() - 2) / 2];
        for (int i = 0; i < itemValues.length; i++) {
            itemValues[i] = in.readShort();
        }
        // The last column is read and dropped; writeTo derives it again from the first column and
        // the count.
        in.readUShort();
    }

    /** The row. */
    public int getVersion() {
        return version;
    }

    /** The first column. */
    public int getFirstIndex() {
        return firstIndex;
    }

    /** The number of cells. */
    public int getCount() {
        return itemValues.length;
    }

    /** The format index of the {@code i}-th cell. */
    public short getItemValue(int i) {
        return itemValues[i];
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        // Row, first and last column take 6 bytes, plus 2 per cell: 3 cells give 12.
        return 6 + 2 * itemValues.length;
    }

    @Override
    public void writeTo(DataSink out) {
        out.writeShort(version);
        out.writeShort(firstIndex);
        for (short itemValue : itemValues) {
            out.writeShort(itemValue);
        }
        // First column 4 with 3 cells gives last column 6.
        out.writeShort(firstIndex + itemValues.length - 1);
    }
}
