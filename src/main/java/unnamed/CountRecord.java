package unnamed;

/**
 * The record of the iteration count of the calculation (0x000C), kept as its raw bytes.
 */
public final class CountRecord extends RawRecord {
    /**
     * The type code that marks this record in the stream.
     */
    public static final short TYPE_CODE = 0x000C;

    public CountRecord(BinaryReader in) {
        super(in);
    }
}
