package unnamed;

/**
 * The record of the conditional formatting header (0x01B0), kept as its raw bytes.
 */
public final class CodeRecord extends RawRecord {
    /**
     * 0x01B0 is the id of this record type; the body stays raw.
     */
    public static final short TYPE_CODE = 0x01B0;

    public CodeRecord(BinaryReader in) {
        super(in);
    }
}
