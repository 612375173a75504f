package unnamed;

import com.drew.metadata.Age;

public final class ShortRecord3 extends Record2 {
    public static final short TYPE_ID = 0x1045;
    private short      value;

    /**
     * Constructs a Record from a reader.
     *
     * @param reader
     *            The reader positioned at the Record data.
     */
    public ShortRecord3(final BinaryReader reader)
    {
        super();
        this.value = reader.readShort();
    }

    /**
     * Default constructor.  All fields default to zero.
     */
    public ShortRecord3()
    {
    }

    /**
     * Sets the value.
     *
     * @param value
     *            The value.
     */
    public void setValue(final short value)
    {
        this.value = value;
    }

    /**
     * Returns the value.
     *
     * @return The value.
     */
    public short getValue()
    {
        return this.value;
    }

    /**
     * <code>clone</code> does a shallow copy of the record.
     *
     * @return The cloned record.
     */
    @Override
    public Object clone()
    {
        final ShortRecord3 rec = new ShortRecord3();
        rec.value = this.value;
        return rec;
    }

    /**
     * Serialise the record to an outputstream.
     */
    @Override
    public void writeTo(DataSink out)
    {
        out.writeShort(this.value);
    }

    /**
     * Return the size of the record data.
     *
     * @return The size of the record.
     */
    @Override
    public int getSize() {
        return 2;
    }

    /**
     * Returns the type code for this record.
     *
     * @return The type code.
     */
    @Override
    public short getTypeCode() {
        return TYPE_ID;
    }

    /**
     * Returns the record as a string.
     *
     * @return The record text.
     */
    @Override
    public String toString() {
        final StringBuffer retval = new StringBuffer();
        String eol = System.getProperty(Age.F((Object) ""));
        retval.append(RecordText.decode((Object) ""));
        retval.append( Age.F((Object) "")).append(RecordText.decode((Object) "")).append(Formatter3.formatShort(getValue())).append(Age.F((Object) "")).append(getValue())
                .append(RecordText.decode((Object) ""));
        retval.append(eol);
        retval.append(RecordText.decode((Object) ""));
        return retval.toString();
    }
}
