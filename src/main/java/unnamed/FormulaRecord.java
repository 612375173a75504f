package unnamed;

/**
 * The record of the file sharing (0x005B), kept as its raw bytes.
 */
public final class FormulaRecord extends RawRecord {
    public static final short TYPE_CODE = 0x005B;

    /**
     * Takes the record from the reader and keeps its bytes unparsed, as the base stores them.
     */
    public FormulaRecord(BinaryReader in) {
        super(in);
    }
}
