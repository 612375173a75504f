package unnamed;

/**
 * The record of the refresh-all flag (0x01B7), kept as its raw bytes.
 */
public final class PrintSetupRecord extends RawRecord {
    public static final short TYPE_CODE = 0x01B7;

    public PrintSetupRecord(BinaryReader in) {
        // The whole record body is read and kept; none of it is interpreted.
        super(in);
    }
}
