package unnamed;

/**
 * The record of the boolean or error cell value (0x0205), kept as its raw bytes.
 */
public final class BoolErrorRecord extends RawRecord {
    /**
     * Record type 0x0205. Its bytes after the header are kept unparsed.
     */
    public static final short TYPE_CODE = 0x0205;

    public BoolErrorRecord(BinaryReader in) {
        super(in);
    }
}
