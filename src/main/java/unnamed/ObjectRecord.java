package unnamed;

/**
 * The record of the window panes (0x0041), kept as its raw bytes.
 */
public final class ObjectRecord extends RawRecord {
    public static final short TYPE_CODE = 0x0041;

    /**
     * Reading is left wholly to RawRecord; no field is decoded here.
     */
    public ObjectRecord(BinaryReader in) {
        super(in);
    }
}
