package unnamed;

/**
 * The record of the continuation of the preceding record's data (0x003C), kept as its raw bytes.
 */
public final class CrossRefRecord extends RawRecord {
    /**
     * The type code that marks this record in the stream.
     */
    public static final short TYPE_CODE = 0x003C;

    public CrossRefRecord(BinaryReader in) {
        super(in);
    }
}
