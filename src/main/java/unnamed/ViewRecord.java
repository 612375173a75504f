package unnamed;

/**
 * The record of the chart category label (0x0856), kept as its raw bytes.
 */
public final class ViewRecord extends RawRecord {
    /**
     * Identifies this kind of record. The body stays as raw bytes.
     */
    public static final short TYPE_CODE = 0x0856;

    public ViewRecord(BinaryReader in) {
        super(in);
    }
}
