package unnamed;

/**
 * The record of the text cell (Label) (0x0204), kept as its raw bytes.
 */
public final class MergedRecord extends RawRecord {
    /**
     * The record type this class is read for; its bytes are kept by RawRecord.
     */
    public static final short TYPE_CODE = 0x0204;

    public MergedRecord(BinaryReader in) {
        super(in);
    }
}
