package unnamed;

/**
 * The record of the start of a chart block (Begin) (0x1033), kept as its raw bytes.
 */
public final class WindowProtectRecord extends RawRecord {
    /**
     * Identifies this kind of record. The body stays as raw bytes.
     */
    public static final short TYPE_CODE = 0x1033;

    public WindowProtectRecord(BinaryReader in) {
        super(in);
    }
}
