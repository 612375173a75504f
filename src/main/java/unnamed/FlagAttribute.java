/*
 * A record attribute that holds a single present/absent flag stored as a short, serialised as two
 * bytes and cloned by value.
 */
package unnamed;

/**
 * Flag (present/absent) record attribute.
 */
public final class FlagAttribute extends Record2 {

    @Override
    public short getTypeCode() {
        return TYPE_ID;
    }

    @Override
    public int getSize() {
        // Two bytes, matching the single short that writeTo emits.
        return 2;
    }

    public boolean isValue() {
        // Only a stored 1 counts as present, so any other short read from a reader gives false.
        return value == 1;
    }

    public void setValue(boolean present) {
        value = (short)(present ? 1 : 0);
    }

    public FlagAttribute(BinaryReader reader) {
        value = reader.readShort();
    }

    @Override
    public void writeTo(DataSink out) {
        out.writeShort(value);
    }

    @Override
    public Object clone() {
        // The new instance gets only the stored short, so the clone and the original can then
        // change independently.
        final FlagAttribute attr = new FlagAttribute();
        attr.value = this.value;
        return attr;
    }

    public FlagAttribute() {
        value = 0;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(ConfigBlock.unscramble(""));
        sb.append(MethodLocator.unscramble("")).append(isValue()).append("\n");
        sb.append(ConfigBlock.unscramble(""));
        return sb.toString();
    }

    public static final short TYPE_ID = 95;

    private short value;

}
