/*
 * Compact cell-range reference with two row fields and two 16-bit-style words, each word holding a
 * column in its low 14 bits plus two flag bits. Constructors fill these from a CellRange or from
 * raw bounds, the accessors pack and unpack the words through three shared masks, and
 * readBounds/writeBounds move the four fields in one fixed order. describeRange rebuilds two
 * CellPositions from the packed state to produce text. Flag bits hold the inverse of absoluteness,
 * so a set bit means relative.
 */
package unnamed;

public abstract class PackedRange extends CloneableNode implements Extents {
    /**
     * Word for the first column: low bits 0x3FFF hold the column, 0x4000 and 0x8000 hold its
     * flags.
     */
    private int packedColumns;

    /**
     * Same layout as the first word but for the last column.
     */
    private int packedFlags;

    private int startRow;
    private int endRow;

    /**
     * Masks shared by every instance: 0x4000, 0x8000, and 0x3FFF for the 14-bit column value.
     */
    private static final Token secondBitMask = ObjectPool.getOrCreate(16384);
    private static final Token highBitMask = ObjectPool.getOrCreate(32768);

    private static final Token lowBitsMask = ObjectPool.getOrCreate(16383);

    @Override
    public String describe() {
        return describeRange();
    }

    public PackedRange(CellRange range) {

        CellPosition first = range.getFirst();
        CellPosition last = range.getLast();

        setStartRow(first.getRow());
        // Column -1 is stored as 0 here and as 255 for the last column, so an unspecified span
        // packs as columns 0 to 255.
        setRawBA(first.getColumn() == -1 ? 0 : (int) first.getColumn());
        setEndCol(last.getRow());
        setShortBits(last.getColumn() == -1 ? 255 : (int) last.getColumn());

        // Inverted on purpose; describeRange inverts them back when rebuilding positions.
        setFlagKA(!first.isRowAbsolute());
        setFlagKb(!last.isRowAbsolute());
        setFlagA(!first.isColumnAbsolute());
        setFlagI(!last.isColumnAbsolute());
    }

    public PackedRange(int row1, int row2, int col1, int col2,
                       boolean flag1, boolean flag2, boolean flag3, boolean flag4) {
        // Bounds are put in ascending order, and each flag travels with its value; when row2
        // equals row1 the else branch runs and the two flags swap places.
        if (row2 > row1) {
            setStartRow(row1);
            setEndCol(row2);
            setFlagA(flag1);
            setFlagI(flag2);
        } else {
            setStartRow(row2);
            setEndCol(row1);
            setFlagA(flag2);
            setFlagI(flag1);
        }

        if (col2 > col1) {
            setRawBA(col1);
            setShortBits(col2);
            setFlagKA(flag3);
            setFlagKb(flag4);
        } else {
            setRawBA(col2);
            setShortBits(col1);
            setFlagKA(flag4);
            setFlagKb(flag3);
        }
    }

    public PackedRange() {}

    /**
     * The cast keeps the low 16 bits, so the result includes both flag bits along with the column.
     */
    public final short getShortA() {
        return (short)this.packedColumns;
    }

    public final short getShortB() {
        return (short)this.packedFlags;
    }

    /**
     * Replaces the whole word, flags included, unlike the masked column setters.
     */
    public final void setRawA(int value) {
        this.packedColumns = value;
    }

    public final void setRawB(short value) {
        this.packedFlags = value;
    }

    public final void setStartRow(int row) {
        this.startRow = row;
    }

    public final int getMinX() {
        return startRow;
    }

    public final void setEndCol(int row) {
        this.endRow = row;
    }

    public final int getMaxX() {
        return endRow;
    }

    public final void setFlagKA(boolean flag) {
        this.packedColumns = secondBitMask.setOrClear(this.packedColumns, flag);
    }

    public final boolean isFlagKa() {
        return secondBitMask.anySet(this.packedColumns);
    }

    public final void setFlagA(boolean flag) {
        this.packedColumns = highBitMask.setOrClear(this.packedColumns, flag);
    }

    public final boolean isFlagA() {
        return highBitMask.anySet(this.packedColumns);
    }

    public final int getMaxY() {
        return lowBitsMask.extract(this.packedColumns);
    }

    public final void setRawBA(int value) {
        // Merging through the mask updates only the low 14 bits and leaves both flag bits as they
        // were.
        this.packedColumns = lowBitsMask.merge(this.packedColumns, value);
    }

    public final void setFlagKb(boolean flag) {
        this.packedFlags = secondBitMask.setOrClear(this.packedFlags, flag);
    }

    public final boolean isSecondFlagSet() {
        return secondBitMask.anySet(this.packedFlags);
    }

    public final void setFlagI(boolean flag) {
        this.packedFlags = highBitMask.setOrClear(this.packedFlags, flag);
    }

    public final boolean isFirstFlagSet() {
        return highBitMask.anySet(this.packedFlags);
    }

    public final void setShortBits(int value) {
        this.packedFlags = lowBitsMask.merge(this.packedFlags, value);
    }

    public final int getMinY() {
        return lowBitsMask.extract(this.packedFlags);
    }

    /**
     * Field order must match writeBounds exactly, or a round trip swaps rows and columns.
     */
    public final void readBounds(DataReader reader) {
        this.startRow = reader.readValue();
        this.endRow = reader.readValue();
        this.packedColumns = reader.readValue();
        this.packedFlags = reader.readValue();
    }

    public final void writeBounds(DataSink sink) {
        sink.writeValue(this.startRow);
        sink.writeValue(this.endRow);
        sink.writeValue(this.packedColumns);
        sink.writeValue(this.packedFlags);
    }

    public final String describeRange() {
        CellPosition first = new CellPosition(this.getMinX(), this.getMaxY(), !this.isFlagA(), !this.isFlagKa());
        CellPosition last = new CellPosition(this.getMaxX(), this.getMinY(), !this.isFirstFlagSet(), !this.isSecondFlagSet());
        // Whole-column ranges use the range's own formatting; otherwise both positions are
        // formatted and joined with a separator.
        return CellRange.isWholeColumn(first, last) ?
                new CellRange(first, last).formatRange() :
                first.format() + TimelapseBuilder.unscramble((Object)"") + last.format();
    }

    /**
     * Builds the exception but does not throw it; callers must throw the returned value.
     */
    public final RuntimeException createError() {
        return new RuntimeException(KeyResolver.decode(""));
    }

    @Override
    public byte getDefaultByte() {
        return 0;
    }
}
