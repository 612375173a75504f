package unnamed;

/**
 * The record of the chart series (0x1003), kept as its raw bytes.
 */
public final class RightMarginRecord extends RawRecord {
    public static final short TYPE_CODE = 0x1003;

    /**
     * Reading is left to RawRecord; this class adds only its type code.
     */
    public RightMarginRecord(BinaryReader in) {
        super(in);
    }
}
