package unnamed;

/**
 * The record of the column information (0x007D), kept as its raw bytes.
 */
public final class CountryRecord extends RawRecord {
    /**
     * The type code that marks this record in the stream.
     */
    public static final short TYPE_CODE = 0x007D;

    public CountryRecord(BinaryReader in) {
        super(in);
    }
}
