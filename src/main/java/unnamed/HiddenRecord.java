package unnamed;

/**
 * The record of the formula cell (0x0006), kept as its raw bytes.
 */
public final class HiddenRecord extends RawRecord {
    public static final short TYPE_CODE = 0x0006;

    /**
     * Takes the record's bytes from the reader through RawRecord.
     */
    public HiddenRecord(BinaryReader in) {
        super(in);
    }
}
