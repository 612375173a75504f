package unnamed;

/**
 * The record of the text object (0x01B6), kept as its raw bytes, and the text given to it.
 */
public final class Processor2 extends RawRecord {
    public static final short TYPE_CODE = 0x01B6;

    /**
     * Null until process gives the object its text.
     */
    private ValueNode text;

    public Processor2(BinaryReader in) {
        super(in);
    }

    /** Takes the text of the object. */
    public void process(ValueNode text) {
        this.text = text;
    }
}
