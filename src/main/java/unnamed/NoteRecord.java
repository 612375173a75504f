package unnamed;

/**
 * The record of the colour palette (0x0092), kept as its raw bytes.
 */
public final class NoteRecord extends RawRecord {
    public static final short TYPE_CODE = 0x0092;

    /**
     * Reading is left wholly to RawRecord; no field is decoded here.
     */
    public NoteRecord(BinaryReader in) {
        super(in);
    }
}
