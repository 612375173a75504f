package unnamed;

/**
 * The record of the page footer (0x0015), kept as its raw bytes.
 */
public final class GutterRecord extends RawRecord {
    public static final short TYPE_CODE = 0x0015;

    /**
     * Takes the record's bytes from the reader through RawRecord.
     */
    public GutterRecord(BinaryReader in) {
        super(in);
    }
}
