package unnamed;

/**
 * The record of the workbook window (0x003D), kept as its raw bytes.
 */
public final class StaleFlagRecord extends RawRecord {
    /**
     * The type code that identifies this record in a record stream.
     */
    public static final short TYPE_CODE = 0x003D;

    public StaleFlagRecord(BinaryReader in) {
        super(in);
    }
}
