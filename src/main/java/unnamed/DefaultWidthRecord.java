package unnamed;

/**
 * The record of the external cell values (CRN) (0x005A), kept as its raw bytes.
 */
public final class DefaultWidthRecord extends RawRecord {
    /**
     * The type code of this record; its body stays as raw bytes.
     */
    public static final short TYPE_CODE = 0x005A;

    public DefaultWidthRecord(BinaryReader in) {
        super(in);
    }
}
