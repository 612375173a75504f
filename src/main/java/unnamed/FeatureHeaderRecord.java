package unnamed;

/**
 * The record of the end of a chart block (End) (0x1034), kept as its raw bytes.
 */
public final class FeatureHeaderRecord extends RawRecord {
    /**
     * Positive and within the range of a short, so the literal needs no cast.
     */
    public static final short TYPE_CODE = 0x1034;

    public FeatureHeaderRecord(BinaryReader in) {
        super(in);
    }
}
