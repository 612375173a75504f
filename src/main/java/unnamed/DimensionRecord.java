package unnamed;

/**
 * The record of the largest change of iterative calculation (Delta) (0x0010), kept as its raw bytes.
 */
public final class DimensionRecord extends RawRecord {
    /**
     * The type code of this record; its body stays as raw bytes.
     */
    public static final short TYPE_CODE = 0x0010;

    public DimensionRecord(BinaryReader in) {
        super(in);
    }
}
