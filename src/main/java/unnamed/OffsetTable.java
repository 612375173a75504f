package unnamed;

/**
 * The record of the pivot-table page item (0x00B6), kept as its raw bytes.
 */
public final class OffsetTable extends RawRecord {
    public static final short TYPE_CODE = 0x00B6;

    /**
     * Reading is left wholly to RawRecord; no field is decoded here.
     */
    public OffsetTable(BinaryReader in) {
        super(in);
    }
}
