package unnamed;

/**
 * The record of the start of a future chart object (0x0854), kept as its raw bytes.
 */
public final class WriteProtectRecord extends RawRecord {
    public static final short TYPE_CODE = 0x0854;

    public WriteProtectRecord(BinaryReader in) {
        // RawRecord reads and keeps the bytes; this class adds only the type code.
        super(in);
    }
}
