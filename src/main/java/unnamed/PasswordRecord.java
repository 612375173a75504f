package unnamed;

/**
 * The record of the page setup (0x00A1), kept as its raw bytes.
 */
public final class PasswordRecord extends RawRecord {
    public static final short TYPE_CODE = 0x00A1;

    public PasswordRecord(BinaryReader in) {
        // The record body is kept as raw bytes; nothing in it is parsed here.
        super(in);
    }
}
