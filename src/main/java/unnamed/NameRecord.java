package unnamed;

/**
 * The record of the chart legend (0x1015), kept as its raw bytes.
 */
public final class NameRecord extends RawRecord {
    /**
     * Type code of the chart legend record, 4117 in decimal; its body is not interpreted here.
     */
    public static final short TYPE_CODE = 0x1015;

    public NameRecord(BinaryReader in) {
        super(in);
    }
}
