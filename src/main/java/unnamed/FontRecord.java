package unnamed;

/**
 * The record of the shared feature (Feat) (0x0868), kept as its raw bytes.
 */
public final class FontRecord extends RawRecord {
    /**
     * Positive and within the range of a short, so the literal needs no cast.
     */
    public static final short TYPE_CODE = 0x0868;

    public FontRecord(BinaryReader in) {
        super(in);
    }
}
