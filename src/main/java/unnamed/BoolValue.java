/*
 * A boolean entry that writes two bytes: a type byte (TYPE_CODE plus the entry's type offset)
 * followed by 1 or 0. Instances are shared: valueOf and read always return one of the two
 * constants, so the private constructor runs only to build those.
 */
package unnamed;

public final class BoolValue extends AbstractEntry {

    private static final BoolValue FALSE = new BoolValue(false);
    public static final byte TYPE_CODE = 29;
    private final boolean value;
    public static final int SIZE = 2;
    private static final BoolValue TRUE = new BoolValue(true);

    public static BoolValue valueOf(final boolean flag) {
        return (flag ? TRUE : FALSE);
    }

    @Override
    public void write(final DataSink sink) {
        sink.writeByte((TYPE_CODE + getTypeOffset()));
        sink.writeByte((value ? 1 : 0));
    }

    @Override
    public int getSize() {
        return SIZE;
    }

    public static BoolValue read(final DataReader reader) {
        // Any byte other than 1 reads as false.
        return valueOf(reader.readByte() == 1);
    }

    @Override
    public String describe() {
        // The description text is chosen by value, each branch taking its text from a different
        // decoder.
        return (value ? ColorConverter.decryptString("") : ArchiveExtractor
            .unscrambleString(""));
    }

    public boolean getValue() {
        return value;
    }

    private BoolValue(final boolean value) {
        this.value = value;
    }
}
