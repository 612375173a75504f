package unnamed;

/**
 * The record of the start of a custom view (0x01AA), kept as its raw bytes.
 */
public final class TabOrderRecord extends RawRecord {
    public static final short TYPE_CODE = 0x01AA;

    /**
     * The bytes are handled by RawRecord; this class only adds the type code.
     */
    public TabOrderRecord(BinaryReader in) {
        super(in);
    }
}
