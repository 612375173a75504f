/*
 * Holds a mutable range of rows and columns that is read and written as four 16-bit values and
 * shown in A1 notation.
 */
package unnamed;

/**
 * A rectangular range: first and last row (x), first and last column (y).
 */
public final class Rectangle2 {
    private int minX;
    private int maxX;
    private int minY;
    private int maxY;

    public Rectangle2(int minX, int maxX, int minY, int maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    public Rectangle2(BinaryReader in) {
        // The values are read in the same order that write puts them out: first row, last row,
        // first column, last column.
        this(in.readUShort(), in.readUShort(), in.readUShort(), in.readUShort());
    }

    public int getMinX() {
        return minX;
    }

    public int getMaxX() {
        return maxX;
    }

    public int getMinY() {
        return minY;
    }

    public int getMaxY() {
        return maxY;
    }

    public void setMinX(int minX) {
        this.minX = minX;
    }

    public void setMaxX(int maxX) {
        this.maxX = maxX;
    }

    public void setMinY(int minY) {
        this.minY = minY;
    }

    public void setMaxY(int maxY) {
        this.maxY = maxY;
    }

    public Rectangle2 copy() {
        return new Rectangle2(minX, maxX, minY, maxY);
    }

    public void write(DataSink out) {
        out.writeShort(minX);
        out.writeShort(maxX);
        out.writeShort(minY);
        out.writeShort(maxY);
    }

    /** The range in A1 notation, e.g. {@code B2:D5}. */
    public String describe() {
        String from = cellName(minX, minY);
        String to = cellName(maxX, maxY);
        // A one-cell range shows as a single name: rows 1 to 4 and columns 1 to 3 give B2:D5,
        // while a range with first row, last row, first column and last column all 0 gives A1.
        return from.equals(to) ? from : from + ':' + to;
    }

    private static String cellName(int row, int column) {
        StringBuilder letters = new StringBuilder();
        // Works in base 26 with digits from 1 to 26: column 27 gives c=28, which makes B, then
        // c=1, which makes A, so the name is AB; column 25 gives Z.
        for (int c = column + 1; c > 0; c = (c - 1) / 26) {
            letters.insert(0, (char) ('A' + (c - 1) % 26));
        }
        return letters.append(row + 1).toString();
    }
}
