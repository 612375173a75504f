package unnamed;

/**
 * The record of the shared-workbook protection flag (0x01AF), kept as its raw bytes.
 */
public final class PasswordHintRecord extends RawRecord {
    public static final short TYPE_CODE = 0x01AF;

    public PasswordHintRecord(BinaryReader in) {
        // The record body is kept as raw bytes; nothing in it is parsed here.
        super(in);
    }
}
