package unnamed;

/**
 * The record of the external cell reference count (CRNCount) (0x0059), kept as its raw bytes.
 */
public final class DefaultHeightRecord extends RawRecord {
    /**
     * The type code of this record; its body stays as raw bytes.
     */
    public static final short TYPE_CODE = 0x0059;

    public DefaultHeightRecord(BinaryReader in) {
        super(in);
    }
}
