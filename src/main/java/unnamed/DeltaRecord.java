package unnamed;

/**
 * The record of the date system (1904 windowing) (0x0022), kept as its raw bytes.
 */
public final class DeltaRecord extends RawRecord {
    /**
     * The type code of this record; its body stays as raw bytes.
     */
    public static final short TYPE_CODE = 0x0022;

    public DeltaRecord(BinaryReader in) {
        super(in);
    }
}
