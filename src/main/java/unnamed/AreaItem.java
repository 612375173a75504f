package unnamed;

/**
 * A token of a reference to a rectangle of cells, on the formula's own sheet (id 0x25) or on a
 * sheet that a reference to external sheets ({@link IndexMap}) names (id 0x3B).
 */
public final class AreaItem extends PackedRange {
    public static final byte TYPE_CODE = 0x25;
    public static final byte TYPE_CODE_3D = 0x3B;

    /** The index of the reference to external sheets, or -1 on the formula's own sheet. */
    private final int externIndex;

    public AreaItem(int externIndex, CellPosition first, CellPosition last) {
        // Each relative flag is the inverse of the position's absolute flag; rows are passed
        // before columns.
        super(first.getRow(), last.getRow(), first.getColumn(), last.getColumn(), !first.isRowAbsolute(),
                !last.isRowAbsolute(), !first.isColumnAbsolute(), !last.isColumnAbsolute());
        this.externIndex = externIndex;
    }

    public int getExternIndex() {
        return externIndex;
    }

    @Override
    public void writeTo(DataSink out) {
        // The token class is added to the id byte; any negative index writes the own-sheet form.
        out.writeByte((externIndex < 0 ? TYPE_CODE : TYPE_CODE_3D) + getTokenClass());
        if (externIndex >= 0) {
            // Only the 3D form carries the index, as a short placed before the bounds.
            out.writeShort(externIndex);
        }
        writeBounds(out);
    }
}
