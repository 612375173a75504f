package unnamed;

/**
 * The record of the cell format (extended format, XF) (0x00E0), kept as its raw bytes.
 */
public final class FileLockRecord extends RawRecord {
    public static final short TYPE_CODE = 0x00E0;

    public FileLockRecord(BinaryReader in) {
        // Reads the record body from the reader as raw bytes.
        super(in);
    }
}
