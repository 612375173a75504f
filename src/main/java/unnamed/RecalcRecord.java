package unnamed;

/**
 * The record of the row (0x0208), kept as its raw bytes.
 */
public final class RecalcRecord extends RawRecord {
    public static final short TYPE_CODE = 0x0208;

    /**
     * RawRecord keeps the bytes, which are written back as read.
     */
    public RecalcRecord(BinaryReader in) {
        super(in);
    }
}
