package unnamed;

/**
 * The record of the shared formula (0x04BC), kept as its raw bytes.
 */
public final class SaveRecalcRecord extends RawRecord {
    public static final short TYPE_CODE = 0x04BC;

    /**
     * Reading is left to RawRecord; this class adds only its type code.
     */
    public SaveRecalcRecord(BinaryReader in) {
        super(in);
    }
}
