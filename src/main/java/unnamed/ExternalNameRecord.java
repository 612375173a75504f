package unnamed;

/**
 * The record of the data validation header (DVAL) (0x01B2), kept as its raw bytes.
 */
public final class ExternalNameRecord extends RawRecord {
    /**
     * Positive and within the range of a short, so the literal needs no cast.
     */
    public static final short TYPE_CODE = 0x01B2;

    public ExternalNameRecord(BinaryReader in) {
        super(in);
    }
}
