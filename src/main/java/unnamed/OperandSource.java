package unnamed;

/**
 * A rectangle of cells by its extents: the rows in x, the columns in y.
 */
public interface OperandSource extends Extents {

    /** The cells of the rectangle, from its first row and column to its last. */
    static Operand resolve(OperandSource source) {
        // Both corners get false for their two flags.
        return new Operand(new CellPosition(source.getMinX(), source.getMinY(), false, false),
                new CellPosition(source.getMaxX(), source.getMaxY(), false, false));
    }
}
