package unnamed;

/**
 * The record of the supporting workbook (SupBook) (0x01AE), kept as its raw bytes.
 */
public final class LinkedBookRecord extends RawRecord {
    public static final short TYPE_CODE = 0x01AE;

    public LinkedBookRecord(BinaryReader in) {
        // All reading is left to RawRecord; this class adds only the type code.
        super(in);
    }
}
