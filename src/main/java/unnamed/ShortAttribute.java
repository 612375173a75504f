/*
 * A Record2 with type code 4132 that carries one short mode value and has a serialized size of two
 * bytes.
 */
package unnamed;

public final class ShortAttribute extends Record2
{
    /**
     * setMode stores any short; nothing limits mode to these three constants.
     */
    public static final short MODE_DOUBLE = 2;
    public static final short MODE_NONE = 0;
    public static final short MODE_SINGLE = 1;
    public static final short FORMAT_TAG = 4132;
    private short mode;

    public short getMode()
    {
        return mode;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(Labels3.decodeString(""));
        sb.append(BoundingBox.decryptString("")).append(Labels3.decodeString("")).append(Formatter3.format(getMode()))
                .append(BoundingBox.decryptString("")).append(getMode()).append(Labels3.decodeString(""));
        // Includes a system property value, so the output depends on the running JVM's settings.
        sb.append(System.getProperty(BoundingBox.decryptString("")));
        sb.append(Labels3.decodeString(""));
        return sb.toString();
    }

    @Override
    public Object clone()
    {
        ShortAttribute clone = new ShortAttribute();
        clone.setMode(mode);
        return clone;
    }

    @Override
    public int getSize() {
        return 2;
    }

    @Override
    public short getTypeCode() {
        return FORMAT_TAG;
    }

    public ShortAttribute() {}

    /**
     * Writes exactly the two bytes getSize reports, in the form the BinaryReader constructor reads
     * back.
     */
    @Override
    public void writeTo(DataSink dataSink) {
        dataSink.writeShort(mode);
    }

    public ShortAttribute(BinaryReader reader) {
        mode = reader.readShort();
    }

    public void setMode(short mode)
    {
        this.mode = mode;
    }
}
