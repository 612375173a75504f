package unnamed;

/**
 * The record of the external sheet references (ExternSheet) (0x0017), kept as its raw bytes.
 */
public final class SheetReferenceRecord extends RawRecord {
    public static final short TYPE_CODE = 0x0017;

    public SheetReferenceRecord(BinaryReader in) {
        // The superclass keeps the bytes; no field is parsed here.
        super(in);
    }
}
