package unnamed;

/**
 * The record of the used area of the sheet (Dimensions) (0x0200), kept as its raw bytes.
 */
public final class DisplayRecord extends RawRecord {
    /**
     * The record type this class stands for.
     */
    public static final short TYPE_CODE = 0x0200;

    public DisplayRecord(BinaryReader in) {
        super(in);
    }
}
