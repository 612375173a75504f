package unnamed;

/**
 * The record of the vertical page breaks (0x001A), kept as its raw bytes.
 */
public final class TopMarginRecord extends RawRecord {
    /**
     * Type code of this record; its body is not parsed.
     */
    public static final short TYPE_CODE = 0x001A;

    public TopMarginRecord(BinaryReader in) {
        super(in);
    }
}
