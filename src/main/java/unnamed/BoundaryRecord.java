package unnamed;

/**
 * The record of the workbook option flags (BookBool) (0x00DA), kept as its raw bytes.
 */
public final class BoundaryRecord extends RawRecord {
    /**
     * Record type 0x00DA. Its bytes after the header are kept unparsed.
     */
    public static final short TYPE_CODE = 0x00DA;

    public BoundaryRecord(BinaryReader in) {
        super(in);
    }
}
