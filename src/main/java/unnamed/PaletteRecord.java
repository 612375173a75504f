package unnamed;

/**
 * The record of the calculation precision (0x000E), kept as its raw bytes.
 */
public final class PaletteRecord extends RawRecord {
    public static final short TYPE_CODE = 0x000E;

    public PaletteRecord(BinaryReader in) {
        // The record body is kept as raw bytes; nothing in it is parsed here.
        super(in);
    }
}
