package unnamed;

/**
 * The record of the sheet option flags (WSBool) (0x0081), kept as its raw bytes.
 */
public final class WindowTwoRecord extends RawRecord {
    /**
     * Identifies this kind of record. The body stays as raw bytes.
     */
    public static final short TYPE_CODE = 0x0081;

    public WindowTwoRecord(BinaryReader in) {
        super(in);
    }
}
