package unnamed;

/**
 * The record of the left margin (0x0026), kept as its raw bytes.
 */
public final class ReservedRecord extends RawRecord {
    public static final short TYPE_CODE = 0x0026;

    /**
     * Reading is left to RawRecord; this class adds only its type code.
     */
    public ReservedRecord(BinaryReader in) {
        super(in);
    }
}
