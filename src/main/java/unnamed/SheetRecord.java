package unnamed;

/**
 * The record of the sheet entry of the workbook (BoundSheet) (0x0085), kept as its raw bytes.
 */
public final class SheetRecord extends RawRecord {
    public static final short TYPE_CODE = 0x0085;

    public SheetRecord(BinaryReader in) {
        super(in);
    }
}
