package unnamed;

/**
 * The record of the object display mode (HideObj) (0x008D), kept as its raw bytes.
 */
public final class IterationRecord extends RawRecord {
    /**
     * The record's type code; the body of the record stays as raw bytes.
     */
    public static final short TYPE_CODE = 0x008D;

    public IterationRecord(BinaryReader in) {
        super(in);
    }
}
