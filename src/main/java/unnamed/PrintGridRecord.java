package unnamed;

/**
 * The record of the recalculation engine id (0x01C1), kept as its raw bytes.
 */
public final class PrintGridRecord extends RawRecord {
    public static final short TYPE_CODE = 0x01C1;

    public PrintGridRecord(BinaryReader in) {
        // The whole record body is read and kept; none of it is interpreted.
        super(in);
    }
}
