package unnamed;

/**
 * The record of the font (0x0031), kept as its raw bytes.
 */
public final class GridSetRecord extends RawRecord {
    public static final short TYPE_CODE = 0x0031;

    /**
     * Takes the record's bytes from the reader through RawRecord.
     */
    public GridSetRecord(BinaryReader in) {
        super(in);
    }
}
