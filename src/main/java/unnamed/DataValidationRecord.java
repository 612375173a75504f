package unnamed;

/**
 * The record of the chart linked data (0x1051), kept as its raw bytes.
 */
public final class DataValidationRecord extends RawRecord {
    /**
     * Record type code; the body is kept unparsed as raw bytes.
     */
    public static final short TYPE_CODE = 0x1051;

    public DataValidationRecord(BinaryReader in) {
        super(in);
    }
}
