package unnamed;

/**
 * An entry at a position that spans from {@code start} to {@code end}.
 */
public final class RangeEntry {
    /**
     * Encoded size in bytes: three 16-bit values.
     */
    public static final int SIZE = 6;
    public final int position;
    public final int start;
    public final int end;

    public RangeEntry(int position, int start, int end) {
        this.position = position;
        this.start = start;
        this.end = end;
    }

    /**
     * Reads the three values as unsigned 16-bit numbers in the order write puts them: position,
     * start, end.
     */
    public RangeEntry(BinaryReader in) {
        this(in.readUShort(), in.readUShort(), in.readUShort());
    }

    public void write(DataSink out) {
        out.writeShort(position);
        out.writeShort(start);
        out.writeShort(end);
    }
}
