package unnamed;

/**
 * The record of the row block index (0x020B), kept as its raw bytes.
 */
public final class LabelRecord extends RawRecord {
    public static final short TYPE_CODE = 0x020B;

    public LabelRecord(BinaryReader in) {
        // All reading is left to RawRecord; this class adds only the type code.
        super(in);
    }
}
