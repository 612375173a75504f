package unnamed;

/**
 * The record of the chart data format (0x1006), kept as its raw bytes.
 */
public final class FeatureRecord extends RawRecord {
    /**
     * Positive and within the range of a short, so the literal needs no cast.
     */
    public static final short TYPE_CODE = 0x1006;

    public FeatureRecord(BinaryReader in) {
        super(in);
    }
}
