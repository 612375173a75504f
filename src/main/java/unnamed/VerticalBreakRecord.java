package unnamed;

/**
 * The record of the sheet window (0x023E), kept as its raw bytes.
 */
public final class VerticalBreakRecord extends RawRecord {
    /**
     * Identifies this kind of record. The body stays as raw bytes.
     */
    public static final short TYPE_CODE = 0x023E;

    public VerticalBreakRecord(BinaryReader in) {
        super(in);
    }
}
