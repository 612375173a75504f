package unnamed;

/**
 * The record of the reference mode (0x000F), kept as its raw bytes.
 */
public final class PrintHeadersRecord extends RawRecord {
    public static final short TYPE_CODE = 0x000F;

    public PrintHeadersRecord(BinaryReader in) {
        // The whole record body is read and kept; none of it is interpreted.
        super(in);
    }
}
