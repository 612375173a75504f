package unnamed;

/**
 * The record of the end of a future chart object (0x0855), kept as its raw bytes.
 */
public final class ZoomRecord extends RawRecord {
    public static final short TYPE_CODE = 0x0855;

    public ZoomRecord(BinaryReader in) {
        // RawRecord reads and keeps the bytes; this class adds only the type code.
        super(in);
    }
}
