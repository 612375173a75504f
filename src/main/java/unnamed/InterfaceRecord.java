package unnamed;

/**
 * The record of the page header (0x0014), kept as its raw bytes.
 */
public final class InterfaceRecord extends RawRecord {
    /**
     * The record's type code; the body of the record stays as raw bytes.
     */
    public static final short TYPE_CODE = 0x0014;

    public InterfaceRecord(BinaryReader in) {
        super(in);
    }
}
