package unnamed;

/**
 * The record of the vertical centring on the page (0x0084), kept as its raw bytes.
 */
public final class TextObjectRecord extends RawRecord {
    public static final short TYPE_CODE = 0x0084;

    public TextObjectRecord(BinaryReader in) {
        // The bytes are kept exactly as read; nothing here interprets them.
        super(in);
    }
}
