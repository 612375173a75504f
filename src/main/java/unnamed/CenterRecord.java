package unnamed;

/**
 * The record of the horizontal centring on the page (0x0083), kept as its raw bytes.
 */
public final class CenterRecord extends RawRecord {
    public static final short TYPE_CODE = 0x0083;

    public CenterRecord(BinaryReader in) {
        // The body is read by RawRecord.
        super(in);
    }
}
