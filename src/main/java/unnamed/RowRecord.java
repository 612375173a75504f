package unnamed;

/**
 * The record of the chart series text (0x100D), kept as its raw bytes.
 */
public final class RowRecord extends RawRecord {
    public static final short TYPE_CODE = 0x100D;

    /**
     * Reading is left to RawRecord; this class adds only its type code.
     */
    public RowRecord(BinaryReader in) {
        super(in);
    }
}
