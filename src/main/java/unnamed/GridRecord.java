package unnamed;

/**
 * The record of the built-in function group count (0x009C), kept as its raw bytes.
 */
public final class GridRecord extends RawRecord {
    public static final short TYPE_CODE = 0x009C;

    /**
     * Takes the record from the reader and keeps its bytes unparsed, as the base stores them.
     */
    public GridRecord(BinaryReader in) {
        super(in);
    }
}
