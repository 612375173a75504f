package unnamed;

/**
 * Counts the values of an argument that pass a test.
 */
public final class PixelEvaluator {

    private PixelEvaluator() {
    }

    /** The number of values of the argument (each cell of an area, or a single value) that pass. */
    public static int evaluate(final ColorValue value, final PixelOperator operator) {
        // An area counts each of its cells, so an area with no rows or columns gives 0.
        if (value instanceof RowSource) {
            final RowSource area = (RowSource) value;
            final int rows = area.getHeight();
            final int columns = area.getWidth();
            int count = 0;
            for (int r = 0; r < rows; r++) {
                for (int c = 0; c < columns; c++) {
                    if (operator.matches(area.getCell(r, c))) {
                        count++;
                    }
                }
            }
            return count;
        }
        // A reference counts as one value: only its inner value is tested.
        if (value instanceof TileSource) {
            return operator.matches(((TileSource) value).getInnerValue()) ? 1 : 0;
        }
        // Any other value is tested once, giving 0 or 1.
        return operator.matches(value) ? 1 : 0;
    }
}
