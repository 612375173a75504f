/*
 * Record with type code 42 that holds a boolean as a 16-bit short. The reader constructor reads
 * two bytes, writeTo writes them back, and getSize reports 2.
 */
package unnamed;

public final class ShortBooleanValue extends Record2
{
    public ShortBooleanValue(final BinaryReader reader)
    {
        super();
        value = reader.readShort();
    }


    @Override
    public short getTypeCode()
    {
        return TYPE_CODE;
    }


    @Override
    public void writeTo(final DataSink sink)
    {
        sink.writeShort(value);
    }


    @Override
    public int getSize()
    {
        return 2;
    }


    public void setFlag(final boolean flag)
    {
        value = (short) (flag ? 1 : 0);
    }


    public boolean getFlag()
    {
        // Only the stored value 1 reads as true. A value such as 2 read from input gives false,
        // but writeTo still writes 2 unchanged.
        return value == 1;
    }


    @Override
    public String toString()
    {
        final StringBuffer buf = new StringBuffer();
        buf.append(ErrorCodeException.decodeString("")); //$NON-NLS-1$
        buf.append(SelectorParser.decodeString("")) //$NON-NLS-1$
            .append(getFlag())
            .append("\n"); //$NON-NLS-1$
        buf.append(ErrorCodeException.decodeString("")); //$NON-NLS-1$
        return buf.toString();
    }


    @Override
    public Object clone()
    {
        // The copy starts from the no-argument constructor and takes only the short value.
        final ShortBooleanValue valueCopy = new ShortBooleanValue();
        valueCopy.value = value;
        return valueCopy;
    }

    private short value;

    public static final short TYPE_CODE = 42;

    public ShortBooleanValue()
    {
        super();
    }
}
