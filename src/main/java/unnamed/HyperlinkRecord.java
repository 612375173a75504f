package unnamed;

/**
 * The record of the grid-set flag (0x0082), kept as its raw bytes.
 */
public final class HyperlinkRecord extends RawRecord {
    public static final short TYPE_CODE = 0x0082;

    /**
     * Takes the record's bytes from the reader through RawRecord.
     */
    public HyperlinkRecord(BinaryReader in) {
        super(in);
    }
}
