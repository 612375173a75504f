package unnamed;

/**
 * The record of the shared feature header (FeatHdr) (0x0867), kept as its raw bytes.
 */
public final class FooterNoteRecord extends RawRecord {
    public static final short TYPE_CODE = 0x0867;

    /**
     * Takes the record from the reader and keeps its bytes unparsed, as the base stores them.
     */
    public FooterNoteRecord(BinaryReader in) {
        super(in);
    }
}
