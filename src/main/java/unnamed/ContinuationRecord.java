package unnamed;

/**
 * The record of the code page (0x0042), kept as its raw bytes.
 */
public final class ContinuationRecord extends RawRecord {
    /**
     * The type code that marks this record in the stream.
     */
    public static final short TYPE_CODE = 0x0042;

    public ContinuationRecord(BinaryReader in) {
        super(in);
    }
}
