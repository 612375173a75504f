package unnamed;

/**
 * The record of the chart axis value range (0x101F), kept as its raw bytes.
 */
public final class TableRecord extends RawRecord {
    public static final short TYPE_CODE = 0x101F;

    /**
     * The bytes are handled by RawRecord; this class only adds the type code.
     */
    public TableRecord(BinaryReader in) {
        super(in);
    }
}
