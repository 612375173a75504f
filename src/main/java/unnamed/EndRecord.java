package unnamed;

/**
 * The record of the drawing selection (0x00ED), kept as its raw bytes.
 */
public final class EndRecord extends RawRecord {
    /**
     * The type code 0x00ED, that is 237, one after EncodingRecord.
     */
    public static final short TYPE_CODE = 0x00ED;

    public EndRecord(BinaryReader in) {
        super(in);
    }
}
