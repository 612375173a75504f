package unnamed;

/**
 * The record of the end of the user-interface records (0x00E2), kept as its raw bytes.
 */
public final class LabelTextRecord extends RawRecord {
    public static final short TYPE_CODE = 0x00E2;

    /**
     * All reading is left to RawRecord; this class adds only the type code.
     */
    public LabelTextRecord(BinaryReader in) {
        super(in);
    }
}
