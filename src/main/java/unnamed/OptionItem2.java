package unnamed;

/**
 * The record of the defined name (0x0018), kept as its raw bytes.
 */
public final class OptionItem2 extends RawRecord {
    public static final short TYPE_CODE = 0x0018;

    public OptionItem2(BinaryReader in) {
        super(in);
    }
}
