package unnamed;

/**
 * The record of the start of the user-interface records (0x00E1), kept as its raw bytes.
 */
public final class LeftMarginRecord extends RawRecord {
    public static final short TYPE_CODE = 0x00E1;

    public LeftMarginRecord(BinaryReader in) {
        // All reading is left to RawRecord; this class adds only the type code.
        super(in);
    }
}
