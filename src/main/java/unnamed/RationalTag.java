package unnamed;

/**
 * Holds a tag with type code 638 whose stored 4-byte int is an index. The real value is looked up
 * from StringTable by that index. The int is read on construction, written back as is, and copied
 * by clone.
 */
public final class RationalTag extends TaggedValue3 {

    private int count;

    public static final short TYPE_CODE = 638;
    public static final short KIND_ZERO = 0;
    public static final short KIND_ONE = 1;
    public static final short KIND_TWO = 2;
    public static final short KIND_THREE = 3;

    @Override
    public String getTypeName() {
        return TypeNameStrings.lookup("");
    }

    @Override
    public int getDataSize() { return 4; }

    @Override
    public void appendDescription(StringBuilder sb) {
        // Appends a formatted label, then the looked-up real value, not the raw stored int.
        sb.append(MessageUtil.format((Object) "")).append(getRealValue());
    }

    @Override
    public void writeValue(DataSink buff) {
        // Writes the raw index back, so a read followed by a write round-trips the same four bytes
        // that getDataSize reports.
        buff.writeInt(count);
    }

    @Override
    public short getTypeCode() { return 638; }

    @Override
    public Object clone() {
        // The private constructor reads nothing. copyTo fills in the base state, and the index is
        // then copied by hand.
        RationalTag clonedTag = new RationalTag();
        copyTo(clonedTag);
        clonedTag.count = count;
        return clonedTag;
    }

    /**
     * Looks the value up on every call. If the table has no entry for the stored index, the
     * failure happens here, not when the tag is read.
     */
    public double getRealValue() { return StringTable.valueAt(count); }

    public RationalTag(BinaryReader exifBuffer) {
        super(exifBuffer);
        count = exifBuffer.readInt();
    }

    private RationalTag() {}
}
