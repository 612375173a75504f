package unnamed;

/**
 * The record of the uncalculated flag (0x005E), kept as its raw bytes.
 */
public final class StyleRecord extends RawRecord {
    public static final short TYPE_CODE = 0x005E;

    /**
     * The bytes are handled by RawRecord; this class only adds the type code.
     */
    public StyleRecord(BinaryReader in) {
        super(in);
    }
}
