package unnamed;

/**
 * The record of the print-gridlines flag (0x002B), kept as its raw bytes.
 */
public final class PaneRecord extends RawRecord {
    public static final short TYPE_CODE = 0x002B;

    public PaneRecord(BinaryReader in) {
        // The record body is kept as raw bytes; nothing in it is parsed here.
        super(in);
    }
}
