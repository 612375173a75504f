/*
 * Holds one 4-byte integer tag value with type code 253. The value is read from a BinaryReader on
 * construction, written back as a single int, and copied along with the base state by clone.
 */
package unnamed;

public final class IntegerTag2 extends TaggedValue3 {

    private int value;

    public static final short TYPE_CODE = 253;

    @Override
    public String getTypeName() {
        return ActionStrings.lookup("");
    }

    @Override
    public void appendDescription(StringBuilder sb) {
        sb.append(XorStringDecoder.xorDecode(""));
        sb.append(Formatter3.format(getValue()));
    }

    @Override
    public short getTypeCode() {
        // Returns the literal 253, which matches TYPE_CODE. If one of them changes, the other has
        // to change with it.
        return 253;
    }

    public IntegerTag2(BinaryReader exifBuffer) {
        super(exifBuffer);
        // The base constructor reads from the reader first, so the int is read right after the
        // base class's data.
        value = exifBuffer.readInt();
    }

    /**
     * The four bytes match the single writeInt in writeValue.
     */
    @Override
    public int getDataSize() { return 4; }

    public void setValue(int newValue)
    {
        value = newValue;
    }
    
    @Override
    public void writeValue(DataSink sinkBuffer) {
        sinkBuffer.writeInt(getValue());
    }

    @Override
    public Object clone() {
        // The no-arg constructor reads nothing. copyTo fills in the base state, and the value is
        // then copied by hand.
        IntegerTag2 clonedTag = new IntegerTag2();
        copyTo(clonedTag);
        clonedTag.value = value;
        return clonedTag;
    }

    public int getValue() { return value; }

    public IntegerTag2() {}
}
