/*
 * A record's bytes are its 8-byte header followed by each child's bytes in list order. fillFields
 * fills the children list, and serialize and getSize read that list. getSize is 8 plus the sizes
 * of the children.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A record that holds other records: its 8-byte header (options, record id, length of the
 * children), then its children one after another.
 */
public class CellStyle extends Messages2 {

    private final List<Messages2> children = new ArrayList<Messages2>();

    @Override
    public List<Messages2> getChildren() {
        return children;
    }

    @Override
    public int serialize(int offset, byte[] data, WriteListener listener) {
        listener.beforeWrite(offset, getExtra(), this);
        ArrayUtil.putShort(data, offset, getHeader());
        ArrayUtil.putShort(data, offset + 2, getExtra());
        // The stored length leaves out the header: with children of 10 and 6 bytes, getSize is 24
        // and 16 is written.
        ArrayUtil.putInt(data, offset + 4, getSize() - 8);
        int pos = offset + 8;
        for (Messages2 child : children) {
            pos += child.serialize(pos, data, listener);
        }
        listener.afterWrite(pos, getExtra(), pos - offset, this);
        return pos - offset;
    }

    @Override
    public int fillFields(byte[] data, int offset, ByteDecoder decoder) {
        // The value readFrom returns is taken as the byte count of the children after the header.
        int end = offset + 8 + readFrom(data, offset);
        int pos = offset + 8;
        while (pos < end) {
            Messages2 child = decoder.decode(data, pos);
            // Each child moves pos on by the bytes it read, and the loop stops once pos reaches
            // end.
            pos += child.fillFields(data, pos, decoder);
            children.add(child);
        }
        return pos - offset;
    }

    @Override
    public int getSize() {
        int size = 8;
        for (Messages2 child : children) {
            size += child.getSize();
        }
        return size;
    }

    @Override
    public String describe() {
        return getClass().getSimpleName() + " " + Formatter3.formatShort(getExtra()) + " (" + children.size() + ")";
    }
}
