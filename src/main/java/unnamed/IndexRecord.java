/*
 * Holds four integers of a record, fixed once by a subclass constructor and read through final
 * getters. Subclasses supply how the record is written to a sink and parsed from bytes.
 */
package unnamed;

/**
 * A range given by a start, a length, an offset and a type.
 */
public abstract class IndexRecord {
    private final int start;
    private final int length;
    private final int offset;
    private final int type;

    protected IndexRecord(int start, int length, int offset, int type) {
        this.start = start;
        this.length = length;
        this.offset = offset;
        this.type = type;
    }

    public final int getStart() {
        return start;
    }

    public final int getLength() {
        return length;
    }

    public final int getOffset() {
        return offset;
    }

    public final int getType() {
        return type;
    }

    public abstract void writeTo(DataSink output);

    /**
     * Parsing cannot change the four fields above, since they are final.
     */
    public abstract int readFrom(int offset, byte[] data);
}
