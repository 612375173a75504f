package unnamed;

public final class MetadataRecord extends Record2 {

    private int firstValue;

    private int secondValue;

    private int thirdValue;

    private int fourthValue;

    private int flagBits;

    private int extra;

    private static final Token FLAG_HELPER = ObjectPool.getOrCreate( 1 );

    public static final short TYPE_TAG = 4115+1;


    /**
     * Constructs a Record from a reader.
     *
     * @param reader
     *            The reader positioned at the Record data.
     */
    public MetadataRecord(final BinaryReader reader)
    {
        super();
        this.firstValue = reader.readInt();
        this.secondValue = reader.readInt();
        this.thirdValue = reader.readInt();
        this.fourthValue = reader.readInt();
        this.flagBits = reader.readUShort();
        this.extra = reader.readUShort();
    }

    /**
     * Default constructor.  All fields default to zero.
     */
    public MetadataRecord()
    {
    }

    /**
     * Sets the first value.
     *
     * @param firstValue
     *            The first value.
     */
    public void setFirstValue(final int firstValue)
    {
        this.firstValue = firstValue;
    }

    /**
     * Returns the first value.
     *
     * @return The first value.
     */
    public int getFirstValue()
    {
        return this.firstValue;
    }

    /**
     * Sets the second value.
     *
     * @param secondValue
     *            The second value.
     */
    public void setSecondValue(final int secondValue)
    {
        this.secondValue = secondValue;
    }

    /**
     * Returns the second value.
     *
     * @return The second value.
     */
    public int getSecondValue()
    {
        return this.secondValue;
    }

    /**
     * Sets the Third value.
     *
     * @param thirdValue
     *            The Third value.
     */
    public void setThirdValue(final int thirdValue)
    {
        this.thirdValue = thirdValue;
    }

    /**
     * Returns the Third value.
     *
     * @return The Third value.
     */
    public int getThirdValue()
    {
        return this.thirdValue;
    }

    /**
     * Sets the fourth value.
     *
     * @param fourthValue
     *            The fourth value.
     */
    public void setFourthValue(final int fourthValue)
    {
        this.fourthValue = fourthValue;
    }

    /**
     * Returns the fourth value.
     *
     * @return The fourth value.
     */
    public int getFourthValue()
    {
        return this.fourthValue;
    }

    /**
     * Flags the record.
     *
     * @param isFlagged
     *            if set to <code>true</code>, the record becomes flagged.
     */
    public void setFlagged(final boolean isFlagged)
    {
        this.flagBits = FLAG_HELPER.setOrClear(this.flagBits, isFlagged);
    }

    /**
     * Returns whether the record is flagged.
     *
     * @return The flag.
     */
    public boolean isFlagged()
    {
        return FLAG_HELPER.anySet(this.flagBits);
    }

    /**
     * Serialise the record to an outputstream.
     */
    @Override
    public void writeTo(DataSink out)
    {
        out.writeInt(getFirstValue());
        out.writeInt(getSecondValue());
        out.writeInt(getThirdValue());
        out.writeInt(getFourthValue());
        out.writeShort(this.flagBits);
        out.writeShort(this.extra);
    }

    /**
     * Returns the record as a string.
     *
     * @return The record text.
     */
    @Override
    public String toString()
    {
        final StringBuffer order = new StringBuffer();

        order.append(HistoryText.decode(""));
        order.append(ColorConverter.decryptString("")).append(getFirstValue()).append("\n");
        order.append(HistoryText.decode("")).append(getSecondValue()).append("\n");
        order.append(ColorConverter.decryptString("")).append(getThirdValue()).append("\n");
        order.append(HistoryText.decode("")).append(getFourthValue()).append("\n");
        order.append(ColorConverter.decryptString("")).append(Formatter3.formatInt(this.flagBits)).append("\n");
        order.append(HistoryText.decode(""));

        return order.toString();
    }

    /**
     * Return the size of the record data.
     *
     * @return The size of the record.
     */
    @Override
    public int getSize() {
        return 20;
    }

    /**
     * Return the type id for this record.
     *
     * @return The type id.
     */
    @Override
    public short getTypeCode()
    {
        return TYPE_TAG;
    }
}
