package unnamed;

/**
 * The record of the conditional formatting rule (0x01B1), kept as its raw bytes.
 */
public final class ColorRecord extends RawRecord {
    /**
     * 0x01B1 is the id of this record type; the body stays raw.
     */
    public static final short TYPE_CODE = 0x01B1;

    public ColorRecord(BinaryReader in) {
        super(in);
    }
}
