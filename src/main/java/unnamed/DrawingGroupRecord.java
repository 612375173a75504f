package unnamed;

/**
 * The record of the pivot-table view source (0x00E3), kept as its raw bytes.
 */
public final class DrawingGroupRecord extends RawRecord {
    /**
     * The record type this class stands for.
     */
    public static final short TYPE_CODE = 0x00E3;

    public DrawingGroupRecord(BinaryReader in) {
        super(in);
    }
}
