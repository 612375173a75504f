package unnamed;

/**
 * The record of the pivot-table view definition (0x00B0), kept as its raw bytes.
 */
public final class DrawingRecord extends RawRecord {
    /**
     * The record type this class stands for.
     */
    public static final short TYPE_CODE = 0x00B0;

    public DrawingRecord(BinaryReader in) {
        super(in);
    }
}
