package unnamed;

/**
 * The record of the text object (0x01B6), kept as its raw bytes.
 */
public final class Processor2 extends RawRecord {
    public static final short TYPE_CODE = 0x01B6;

    public Processor2(BinaryReader in) {
        super(in);
    }
}
