/*
 * A PackedRange carrying one int value, which getCount returns. It can be built from a label, from
 * a name, from explicit range bounds or by reading a DataReader. writeTo stores a command byte,
 * then the value, then the range bounds, and the reading constructor takes the value before the
 * bounds. The range description serves as both the name and the formatted label.
 */
package unnamed;

import com.twelvemonkeys.image.GrayFilter;

public final class TextValue extends PackedRange implements LabelFormatter, Labelled {

    private int     value;

    public String format(final ValueResolver resolver)  {
        return QualifiedNameFormatter.qualifiedName(resolver, value, this.describeRange());
    }

    public void setValue(int value) {
        this.value = value;
    }

    public TextValue(final RangeLabel date, int value) {
        super(date);
        this.setValue(value);
    }

    private static final int TYPE_CODE = 11;

    @Override
    public int getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName());
        buffer.append(GrayFilter.F(
                        ""));
        buffer.append(ValueVector.unscramble(""))
                .append(this.getCount());
        buffer.append(GrayFilter.F(""));
        buffer.append(this.describeRange());
        buffer.append(ValueVector.unscramble(""));
        return buffer.toString();
    }

    public TextValue(String name, int value) {
        super(new RangeLabel(name));
        this.setValue(value);
    }

    @Override
    public void writeTo(final DataSink stream) {
        // The command byte is COMMAND_WRITE (59) plus the range's flag bits, so the flags travel
        // in the same byte as the command.
        stream.writeByte(COMMAND_WRITE + this.getFlagBits());
        stream.writeInt(value);
        this.writeBounds(stream);
    }

    @Override
    public String describe() {
        // Throws on every call rather than returning a description.
        throw new RuntimeException(
                GrayFilter.F(""));
    }

    public int getCount() { return value; }

    public TextValue(
            DataReader reader
    ) {
        // Reads the int value before the bounds, the same order writeTo uses after its command
        // byte, which this constructor does not read.
        value = reader.readInt();
        this.readBounds(reader);
    }

    public TextValue(
            int keyStart1,
            int keyStart2,
            int keyEnd1,
            int keyEnd2,
            boolean startInclusive,
            boolean endInclusive,
            boolean flagBit7,
            boolean extendedRange,
            int value
    ) {
        super(keyStart1, keyStart2, keyEnd1, keyEnd2, startInclusive,
              endInclusive, flagBit7,
              extendedRange);
        this.setValue(value);
    }

    public String getName() {
        return this.describeRange();
    }

    public static final byte COMMAND_WRITE = 59;

}
