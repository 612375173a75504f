package unnamed;

/**
 * The record of the scenario protection flag (0x00DD), kept as its raw bytes.
 */
public final class RefModeRecord extends RawRecord {
    public static final short TYPE_CODE = 0x00DD;

    /**
     * RawRecord keeps the bytes, which are written back as read.
     */
    public RefModeRecord(BinaryReader in) {
        super(in);
    }
}
