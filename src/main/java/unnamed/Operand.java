package unnamed;

/**
 * A rectangle of cells whose borders are set, by its first and last cell.
 */
public class Operand extends CellRange {

    /**
     * The corners are passed through as given; their order is not checked.
     */
    public Operand(CellPosition first, CellPosition last) {
        super(first, last);
    }
}
