package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of rectangular ranges. Made without one, it is the record of a note: the row and column
 * of its cell, its state and its text.
 */
public final class Header {
    private final List<Rectangle2> rectangles;
    private int row;
    private int column;
    private short state;
    private String text;

    public Header() {
        rectangles = new ArrayList<Rectangle2>();
    }

    /**
     * Reads an unsigned 16-bit count, then that many ranges.
     */
    public Header(BinaryReader in) {
        int count = in.readUShort();
        rectangles = new ArrayList<Rectangle2>(count);
        for (int i = 0; i < count; i++) {
            rectangles.add(new Rectangle2(in));
        }
    }

    public int size() {
        return rectangles.size();
    }

    public Rectangle2 getRectangle(int index) {
        return rectangles.get(index);
    }

    /**
     * The size depends only on the number of ranges.
     */
    public int getByteSize() {
        return RecordUtil.computeListSize(rectangles.size());
    }

    public void writeTo(DataSink out) {
        // Writes the count as a short, matching what the reading constructor expects.
        out.writeShort(rectangles.size());
        for (Rectangle2 r : rectangles) {
            r.write(out);
        }
    }

    /**
     * This sets the row. The row, column, state and text are not written by writeTo.
     */
    public void setSize(int row) {
        this.row = row;
    }

    /**
     * This sets the column.
     */
    public void setCount2(int column) {
        this.column = column;
    }

    public void setState(short state) {
        this.state = state;
    }

    public void setText(String text) {
        this.text = text;
    }
}
