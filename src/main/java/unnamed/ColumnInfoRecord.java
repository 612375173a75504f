package unnamed;

/**
 * The record of the chart title format (0x1050), kept as its raw bytes.
 */
public final class ColumnInfoRecord extends RawRecord {
    /**
     * 0x1050 is the id of this record type; the body stays raw.
     */
    public static final short TYPE_CODE = 0x1050;

    public ColumnInfoRecord(BinaryReader in) {
        super(in);
    }
}
