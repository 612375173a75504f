package unnamed;

/**
 * A token of a reference to one cell, on the formula's own sheet (id 0x24) or on a sheet that a
 * reference to external sheets ({@link IndexMap}) names (id 0x3A).
 */
public final class RefItem extends CloneableNode {
    public static final byte TYPE_CODE = 0x24;
    public static final byte TYPE_CODE_3D = 0x3A;

    private static final int ROW_RELATIVE = 0x8000;
    private static final int COLUMN_RELATIVE = 0x4000;
    private static final int COLUMN_MASK = 0x3FFF;

    /** The index of the reference to external sheets, or -1 on the formula's own sheet. */
    private final int externIndex;
    private final CellPosition cell;

    public RefItem(int externIndex, CellPosition cell) {
        this.externIndex = externIndex;
        this.cell = cell;
    }

    public int getExternIndex() {
        return externIndex;
    }

    @Override
    public void writeTo(DataSink out) {
        // The token class is added to the base id; the 3D id is used whenever there is an extern
        // index.
        out.writeByte((externIndex < 0 ? TYPE_CODE : TYPE_CODE_3D) + getTokenClass());
        if (externIndex >= 0) {
            // Only the 3D form carries the extern index, before the row.
            out.writeShort(externIndex);
        }
        out.writeShort(cell.getRow());
        // The column fills the low 14 bits, bit 15 marks a relative row and bit 14 a relative
        // column: column 3 relative with the row absolute gives 0x4003.
        out.writeShort(cell.getColumn() & COLUMN_MASK | (cell.isRowAbsolute() ? 0 : ROW_RELATIVE)
                | (cell.isColumnAbsolute() ? 0 : COLUMN_RELATIVE));
    }

    @Override
    public String describe() {
        return cell.format();
    }

    @Override
    public byte getDefaultByte() {
        return 0;
    }
}
