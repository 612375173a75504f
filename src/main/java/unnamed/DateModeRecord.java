package unnamed;

/**
 * The record of the country (0x008C), kept as its raw bytes.
 */
public final class DateModeRecord extends RawRecord {
    /**
     * Record type code; the body is kept unparsed as raw bytes.
     */
    public static final short TYPE_CODE = 0x008C;

    public DateModeRecord(BinaryReader in) {
        super(in);
    }
}
