package unnamed;

/**
 * The record of the use-selection flag of the workbook (UseSelFS) (0x0160), kept as its raw bytes.
 */
public final class LinkedSourceRecord extends RawRecord {
    public static final short TYPE_CODE = 0x0160;

    public LinkedSourceRecord(BinaryReader in) {
        // All reading is left to RawRecord; this class adds only the type code.
        super(in);
    }
}
