package unnamed;

/**
 * The record of the double stream file flag (DSF) (0x0161), kept as its raw bytes.
 */
public final class ExternRecord extends RawRecord {
    /**
     * Positive and within the range of a short, so the literal needs no cast.
     */
    public static final short TYPE_CODE = 0x0161;

    public ExternRecord(BinaryReader in) {
        super(in);
    }
}
