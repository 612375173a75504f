package unnamed;

/**
 * A cell by its row and column (counted from 0), each of them relative or absolute, as a reference
 * names it: {@code B3}, {@code $B$3}. A row of -1 stands for a whole column, a column of -1 for a
 * whole row.
 */
public class CellPosition {

    private final int row;
    private final int column;
    private final boolean rowAbsolute;
    private final boolean columnAbsolute;

    public CellPosition(int row, int column, boolean rowAbsolute, boolean columnAbsolute) {
        this.row = row;
        this.column = column;
        this.rowAbsolute = rowAbsolute;
        this.columnAbsolute = columnAbsolute;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public boolean isRowAbsolute() {
        return rowAbsolute;
    }

    public boolean isColumnAbsolute() {
        return columnAbsolute;
    }

    /** The reference, e.g. {@code $B$3}: an absolute part has a {@code $} before it. */
    public String format() {
        StringBuilder sb = new StringBuilder();
        // A column of -1 is left out, so a whole row shows only its number, e.g. $3.
        if (column != -1) {
            if (columnAbsolute) {
                sb.append('$');
            }
            sb.append(columnName(column));
        }
        if (row != -1) {
            if (rowAbsolute) {
                sb.append('$');
            }
            // Rows are held from 0 but shown from 1.
            sb.append(row + 1);
        }
        return sb.toString();
    }

    /** The letters of a column: A for 0, Z for 25, AA for 26. */
    static String columnName(int column) {
        StringBuilder letters = new StringBuilder();
        // Letters count from 1 with no zero digit: column 27 gives c = 28, then B, then c = 1
        // gives A, so AB.
        for (int c = column + 1; c > 0; c = (c - 1) / 26) {
            letters.insert(0, (char) ('A' + (c - 1) % 26));
        }
        return letters.toString();
    }
}
