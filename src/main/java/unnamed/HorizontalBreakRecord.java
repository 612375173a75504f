package unnamed;

/**
 * The record of the write access user name (0x005C), kept as its raw bytes.
 */
public final class HorizontalBreakRecord extends RawRecord {
    public static final short TYPE_CODE = 0x005C;

    /**
     * Takes the record's bytes from the reader through RawRecord.
     */
    public HorizontalBreakRecord(BinaryReader in) {
        super(in);
    }
}
