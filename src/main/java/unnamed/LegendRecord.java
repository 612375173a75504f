package unnamed;

/**
 * The record of the iteration flag (0x0011), kept as its raw bytes.
 */
public final class LegendRecord extends RawRecord {
    public static final short TYPE_CODE = 0x0011;

    public LegendRecord(BinaryReader in) {
        // All reading is left to RawRecord; this class adds only the type code.
        super(in);
    }
}
