package unnamed;

/**
 * The record of the comment of a defined name (0x0894), kept as its raw bytes.
 */
public final class ChangeListener3 extends RawRecord {
    public static final short TYPE_CODE = 0x0894;

    public ChangeListener3(BinaryReader in) {
        super(in);
    }
}
