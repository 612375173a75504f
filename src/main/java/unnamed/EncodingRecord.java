package unnamed;

/**
 * The record of the drawing data (0x00EC), kept as its raw bytes.
 */
public final class EncodingRecord extends RawRecord {
    /**
     * The type code 0x00EC, that is 236. EndRecord has the next code.
     */
    public static final short TYPE_CODE = 0x00EC;

    public EncodingRecord(BinaryReader in) {
        super(in);
    }
}
