package unnamed;

/**
 * A cell's position, written as its column letters and its row number.
 */
public final class GridPosition {

    private final int row;
    private final int column;

    public GridPosition(final int row, final int column) {
        this.row = row;
        this.column = column;
    }

    public String format() {
        final StringBuffer letters = new StringBuffer();
        int c = column + 1;
        while (c > 0) {
            final int digit = (c - 1) % 26;
            letters.insert(0, (char) ('A' + digit));
            c = (c - 1) / 26;
        }
        return letters.append(row + 1).toString();
    }
}
