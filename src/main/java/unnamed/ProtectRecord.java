package unnamed;

/**
 * The record of the right margin (0x0027), kept as its raw bytes.
 */
public final class ProtectRecord extends RawRecord {
    /**
     * Has no fields of its own; its bytes stay as RawRecord read them.
     */
    public static final short TYPE_CODE = 0x0027;

    public ProtectRecord(BinaryReader in) {
        super(in);
    }
}
