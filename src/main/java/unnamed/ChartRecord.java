package unnamed;

/**
 * The record of the pivot-table stream id (0x00D5), kept as its raw bytes.
 */
public final class ChartRecord extends RawRecord {
    /**
     * 0x00D5 is the id of this record type; the body stays raw.
     */
    public static final short TYPE_CODE = 0x00D5;

    public ChartRecord(BinaryReader in) {
        super(in);
    }
}
