package unnamed;

/**
 * The record of the calculation mode (0x000D), kept as its raw bytes.
 */
public final class ModeRecord extends RawRecord {
    /**
     * Type code of the calculation mode record, 13 in decimal; its body is not interpreted here.
     */
    public static final short TYPE_CODE = 0x000D;

    public ModeRecord(BinaryReader in) {
        super(in);
    }
}
