package unnamed;

/**
 * The record of the header and footer of a custom view (0x089C), kept as its raw bytes.
 */
public final class TagData extends RawRecord {
    public static final short TYPE_CODE = 0x089C;

    /**
     * The bytes are handled by RawRecord; this class only adds the type code.
     */
    public TagData(BinaryReader in) {
        super(in);
    }
}
