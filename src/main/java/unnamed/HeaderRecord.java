package unnamed;

/**
 * The record of the cell note (0x001C), kept as its raw bytes.
 */
public final class HeaderRecord extends RawRecord {
    public static final short TYPE_CODE = 0x001C;

    /**
     * Takes the record's bytes from the reader through RawRecord.
     */
    public HeaderRecord(BinaryReader in) {
        super(in);
    }
}
