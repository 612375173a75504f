package unnamed;

/**
 * The record of the window protection flag (0x0019), kept as its raw bytes.
 */
public final class UseSelectionRecord extends RawRecord {
    /**
     * The record type code. The constructor hands the body to RawRecord.
     */
    public static final short TYPE_CODE = 0x0019;

    public UseSelectionRecord(BinaryReader in) {
        super(in);
    }
}
