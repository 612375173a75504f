/*
 * Reads and writes a property-table record: an 8-byte header whose upper 12 bits of the first
 * short count the items, then 6 fixed bytes per item (a short and an int), then each item's
 * further data.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The record of a table of properties ({@link SortableItem}s): its 8-byte header, whose options
 * hold the number of items, then the fixed six bytes of each item, then the items' further data.
 */
public class BorderStyle extends Messages2 {

    /**
     * Filled by fillFields in record order; it is not cleared first, so a second parse appends to
     * it.
     */
    private final List<SortableItem> entries = new ArrayList<SortableItem>();

    @Override
    public int serialize(int offset, byte[] data, WriteListener listener) {
        listener.beforeWrite(offset, getExtra(), this);
        // The low four bits are fixed at 3 and the item count sits above them, so 3 items give
        // 0x0033.
        setHeader((short) (entries.size() << 4 | 0x3));
        ArrayUtil.putShort(data, offset, getHeader());
        ArrayUtil.putShort(data, offset + 2, getExtra());
        // The length field is getSize() minus the header, so only the fixed 6 bytes per item: 2
        // items give 12.
        ArrayUtil.putInt(data, offset + 4, getSize() - 8);
        int pos = offset + 8;
        for (SortableItem item : entries) {
            pos += item.writeTo(data, pos);
        }
        listener.afterWrite(pos, getExtra(), pos - offset, this);
        return pos - offset;
    }

    @Override
    public int fillFields(byte[] data, int offset, ByteDecoder decoder) {
        int length = readFrom(data, offset);
        int count = (getHeader() & 0xFFFF) >> 4;
        int pos = offset + 8;
        for (int i = 0; i < count; i++) {
            entries.add(new TaggedRecord2(ArrayUtil.readShort(data, pos), ArrayUtil.readInt(data, pos + 2)));
            pos += 6;
        }
        // Further data starts right after all the fixed parts and is read in the same item order.
        for (SortableItem item : entries) {
            pos += item.readFrom(data, pos);
        }
        // Returns the header plus the length readFrom reports, not how far pos moved.
        return 8 + length;
    }

    @Override
    public int getSize() {
        return 8 + 6 * entries.size();
    }

    @Override
    public String describe() {
        return getClass().getSimpleName() + " " + Formatter3.formatShort(getExtra()) + " (" + entries.size() + ")";
    }
}
