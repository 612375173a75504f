package unnamed;

/**
 * The record of the protection flag (0x0012), kept as its raw bytes.
 */
public final class PrecisionRecord extends RawRecord {
    public static final short TYPE_CODE = 0x0012;

    public PrecisionRecord(BinaryReader in) {
        // The whole record body is read and kept; none of it is interpreted.
        super(in);
    }
}
