package unnamed;

/**
 * The record of the start of a future chart block (0x0852), kept as its raw bytes.
 */
public final class WriteAccessRecord extends RawRecord {
    public static final short TYPE_CODE = 0x0852;

    public WriteAccessRecord(BinaryReader in) {
        // RawRecord reads and keeps the bytes; nothing here interprets them.
        super(in);
    }
}
