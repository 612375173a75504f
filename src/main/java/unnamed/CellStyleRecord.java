package unnamed;

/**
 * The record of the extended pivot-table view fields (0x0100), kept as its raw bytes.
 */
public final class CellStyleRecord extends RawRecord {
    public static final short TYPE_CODE = 0x0100;

    public CellStyleRecord(BinaryReader in) {
        // The body is read by RawRecord.
        super(in);
    }
}
