package unnamed;

/**
 * A cell by its row (index) and column (level), with whether the row (first bit) and the column
 * (second bit) are absolute.
 */
public class MeshTriangle extends CellPosition {

    /**
     * Index is passed as the row and level as the column, so getIndex and getLevel read them back
     * unchanged.
     */
    public MeshTriangle(int index, int level, boolean firstBit, boolean secondBit) {
        super(index, level, firstBit, secondBit);
    }

    public int getIndex() {
        return getRow();
    }

    public int getLevel() {
        return getColumn();
    }

    public boolean isFirstBit() {
        return isRowAbsolute();
    }

    public boolean isSecondBit() {
        return isColumnAbsolute();
    }

    public String toText() {
        return format();
    }
}
