package unnamed;

/**
 * The record of the drawing group data (0x00EB), kept as its raw bytes.
 */
public final class DocumentRecord extends RawRecord {
    /**
     * The record type this class stands for.
     */
    public static final short TYPE_CODE = 0x00EB;

    public DocumentRecord(BinaryReader in) {
        super(in);
    }
}
