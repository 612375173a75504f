package unnamed;

/**
 * The record of the external name (0x0023), kept as its raw bytes.
 */
public final class FileShareRecord extends RawRecord {
    public static final short TYPE_CODE = 0x0023;

    public FileShareRecord(BinaryReader in) {
        super(in);
    }
}
