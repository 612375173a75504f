package unnamed;

/**
 * The record of the shared array formula (0x0221), kept as its raw bytes.
 */
public final class AlignmentRecord extends RawRecord {
    public static final short TYPE_CODE = 0x0221;

    public AlignmentRecord(BinaryReader in) {
        // The record body is read and held as raw bytes.
        super(in);
    }
}
