package unnamed;

/**
 * The record of the write protection flag (0x0086), kept as its raw bytes.
 */
public final class WindowOneRecord extends RawRecord {
    /**
     * Identifies this kind of record. The body stays as raw bytes.
     */
    public static final short TYPE_CODE = 0x0086;

    public WindowOneRecord(BinaryReader in) {
        super(in);
    }
}
