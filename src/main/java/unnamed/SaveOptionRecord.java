package unnamed;

/**
 * The record of the backup-on-save (0x0040), kept as its raw bytes.
 */
public final class SaveOptionRecord extends RawRecord {
    public static final short TYPE_CODE = 0x0040;

    /**
     * Reading is left to RawRecord; this class adds only its type code.
     */
    public SaveOptionRecord(BinaryReader in) {
        super(in);
    }
}
