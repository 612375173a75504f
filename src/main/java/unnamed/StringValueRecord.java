package unnamed;

/**
 * The record of the top margin (0x0028), kept as its raw bytes.
 */
public final class StringValueRecord extends RawRecord {
    /**
     * The type code that identifies this record in a record stream.
     */
    public static final short TYPE_CODE = 0x0028;

    public StringValueRecord(BinaryReader in) {
        super(in);
    }
}
