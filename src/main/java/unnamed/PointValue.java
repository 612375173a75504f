/*
 * Turns an A1-style reference into a zero-based row and column plus two '$' flags, or takes row
 * and column numbers directly, and hands them to CellPosition. The private helpers each rescan the
 * reference from its start, building on the index where lettersEnd stops.
 */
package unnamed;

/**
 * A cell by its row (x) and column (y), read from or written as its reference, e.g. {@code B3}.
 */
public class PointValue extends CellPosition {

    public PointValue(String reference) {
        super(rowOf(reference), columnOf(reference), rowAbsolute(reference), reference.startsWith("$"));
    }

    /**
     * Positions built from numbers carry neither '$' flag.
     */
    public PointValue(int row, int column) {
        super(row, column, false, false);
    }

    public int getX() {
        return getRow();
    }

    public short getY() {
        return (short) getColumn();
    }

    /** Where the column letters of the reference end. */
    private static int lettersEnd(String reference) {
        int i = reference.startsWith("$") ? 1 : 0;
        while (i < reference.length() && Character.isLetter(reference.charAt(i))) {
            i++;
        }
        return i;
    }

    private static int columnOf(String reference) {
        int column = 0;
        // Letters count in base 26 with A as 1, so "AB" sums to 1*26+2 = 28 and the method returns
        // 27.
        for (int i = reference.startsWith("$") ? 1 : 0; i < lettersEnd(reference); i++) {
            column = column * 26 + Character.toUpperCase(reference.charAt(i)) - 'A' + 1;
        }
        return column - 1;
    }

    private static boolean rowAbsolute(String reference) {
        int i = lettersEnd(reference);
        return i < reference.length() && reference.charAt(i) == '$';
    }

    private static int rowOf(String reference) {
        int i = lettersEnd(reference) + (rowAbsolute(reference) ? 1 : 0);
        // Without digits after the letters the row is -1. For "$B$3", the '$' at index 2 is
        // skipped, "3" is parsed and 2 is returned.
        return i < reference.length() ? Integer.parseInt(reference.substring(i)) - 1 : -1;
    }
}
