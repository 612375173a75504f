package unnamed;

import com.twelvemonkeys.io.NullOutputStream;

public final class ItemListRecord extends Record2
{
    public static final short TYPE_TAG = 0xe5;

    private Rectangle2[] items;
    private final int offset;
    private final int count;

    /**
     * Constructs a Record from a reader.
     */
    public ItemListRecord(final BinaryReader reader)
    {
        super();
        int nItems = reader.readUShort();
        Rectangle2[] items = new Rectangle2[nItems];

        for(int i = 0; i < items.length; i++) {
            items[i] = new Rectangle2(reader);
        }

        this.items = items;
        this.count = nItems;
        this.offset = 0;
    }

    /**
     * Creates a record over a range of the given items.
     * @param items the items
     * @param offset index of the first item
     * @param count number of items
     */
    public ItemListRecord(final Rectangle2[] items, final int offset, final int count)
    {
        this.items = items;
        this.offset = offset;
        this.count = count;
    }

    /**
     * <code>clone</code> copies each item of the record.
     *
     * @return The cloned record.
     */
    @Override
    public Object clone()
    {
        final int nItems = this.count;
        final Rectangle2[] copy = new Rectangle2[nItems];
        for(int i = 0; i < copy.length; i++) {
            copy[i] = this.items[this.offset+i].copy();
        }
        return new ItemListRecord(copy,0,nItems);
    }

    /**
     * Serialise the record to an outputstream.
     */
    @Override
    public void writeTo(DataSink out)
    {
        final int length = this.count;
        out.writeShort(length);
        for (int i = 0; i < this.count; i++) {
            this.items[this.offset+i].write(out);
        }
    }

    /**
     * Return the size of the record data.
     *
     * @return The size of the record.
     */
    @Override
    public int getSize() {
        return RecordUtil.computeListSize(this.count);
    }

    /**
     * Returns the type code for this record.
     *
     * @return The type code.
     */
    @Override
    public short getTypeCode() {
        return TYPE_TAG;
    }

    /**
     * Returns the record as a string.
     *
     * @return The record text.
     */
    @Override
    public String toString() {
        final StringBuffer order = new StringBuffer();

        order.append(ChainBuilder.decodeText("")).append("\n");
        order.append(NullOutputStream.F("")).append(getCount()).append("\n");
        for (int i = 0; i < this.count; i++) {
            Rectangle2 rec = this.items[this.offset+i];
            order.append(ChainBuilder.decodeText("")).append(rec.getMinX()).append("\n");
            order.append(NullOutputStream.F("")).append(rec.getMaxX()).append("\n");
            order.append(ChainBuilder.decodeText("")).append(rec.getMinY()).append("\n");
            order.append(NullOutputStream.F("")).append(rec.getMaxY()).append("\n");
        }
        order.append(ChainBuilder.decodeText("")).append("\n");

        return order.toString();
    }

    public Rectangle2 getItem(int i) {
        return this.items[this.offset+i];
    }

    public short getCount() {
        return (short)this.count;
    }
}
