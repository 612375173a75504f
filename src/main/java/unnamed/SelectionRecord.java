package unnamed;

/**
 * The record of the cell style (0x0293), kept as its raw bytes.
 */
public final class SelectionRecord extends RawRecord {
    public static final short TYPE_CODE = 0x0293;

    public SelectionRecord(BinaryReader in) {
        // The superclass keeps the bytes; no field is parsed here.
        super(in);
    }
}
