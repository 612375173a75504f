/*
 * Models a record that carries either raw payload bytes or a list of nested records, computes its
 * encoded size, writes itself into a byte array and parses itself back. Every record begins with
 * an 8-byte header made of a short header value, a short extra value and an int length that counts
 * only the bytes after the header. Writing and parsing both walk the children in list order, and
 * each child's byte count moves the position for the next one, so list order is the byte order.
 */
package unnamed;

import com.twelvemonkeys.imageio.color.UInt32ColorModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ContainerBox extends Messages2 {
    private static final byte[] EMPTY_DATA = new byte[0];
    private byte[] data = EMPTY_DATA;
    private List<Messages2> children = new ArrayList<>();

    @Override
    public int getSize() {
        // With 4 data bytes and one child of size 12 the result is 8 + 4 + 12 = 24.
        int size = 8 + data.length;
        for (final Messages2 msg : children) {
            size += msg.getSize();
        }
        return size;
    }

    @Override
    public List<Messages2> getChildren() {
        return children;
    }

    @Override
    public void setChildren(List<Messages2> children) {
        this.children = children;
    }

    public void addChild(Messages2 messages2) {
        getChildren().add(messages2);
    }

    @Override
    public int serialize(final int offset, byte[] bytes, WriteListener listener) {
        // The listener is told the start offset first and, after the children, the end offset and
        // total byte count.
        listener.beforeWrite(offset, getExtra(), this);

        ByteCodec.writeShort(bytes, offset, getHeader());
        ByteCodec.writeShort(bytes, offset  + 2, getExtra());
        // The length field leaves out the header, so the example above writes 16 here while the
        // method returns 24.
        int length = data.length;

        for (final Messages2 msg : children) {
            length += msg.getSize();
        }

        ByteCodec.writeInt( bytes, offset +  4, length); // Set length

        System.arraycopy(data, 0, bytes, offset + 8, data.length); // Write data, if any
        final int length2 = offset + 8 + data.length;
        int internalLength = length2;

        for (final Messages2 msg : children) {
            final int msgLength = msg.serialize(internalLength, bytes, listener);

            internalLength += msgLength;
        }

        final int total = internalLength - offset;
        listener.afterWrite(internalLength, getExtra(), total, this);
        return total;
    }

    @Override
    public Object clone() {
        return super.clone();
    }

    @Override
    public String describe() {
        return UInt32ColorModel.F("")
                + Formatter3.toHex(getExtra());
    }

    @Override
    public String toString() {
        final StringBuffer buffer = new StringBuffer();
        final int childCount = getChildren().size();

        if (childCount > 0) {
            buffer.append(ResourceText.get(""));
            for (final Messages2 msg : children) {
                buffer.append(msg.toString());
                buffer.append('\n');
            }
        }

        final String dataString = Formatter3.toHex(data, 32);

        return getClass().getName()
                + UInt32ColorModel.F("") + '\n'
                + ResourceText.get("") + isTerminal() + '\n'
                + UInt32ColorModel.F("") + Formatter3.toHex(getHeader()) + '\n'
                + ResourceText.get("") + Formatter3.toHex(getExtra()) + '\n'
                + UInt32ColorModel.F("") + getChildren().size() + '\n'
                + dataString
                + buffer.toString();
    }

    @Override
    public int fillFields(byte[] bytes, final int index, ByteDecoder decoder) {
        int length = readFrom(bytes, index);
        // Declared lengths past the buffer end are cut: 100 bytes read at index 10 allow at most
        // 82.
        final int totalLength = bytes.length - (index + 8);

        if (length > totalLength) {
            length = totalLength;
        }

        // This branch parses the payload as child records, appends them to the current children
        // list, leaves data empty and returns 8 plus the bytes they consumed.
        if (isTerminal()) {
            data = new byte[0];

            int offset = 0;
            int posInBuffer = index + 8;
            int lengthRemainingInBuf = length;
            offset += 8;

            while (lengthRemainingInBuf > 0) {
                // The decoder picks each child's type from the bytes at the current position.
                final Messages2 target = decoder.decode(bytes, posInBuffer);
                final int inner = target.fillFields(bytes, posInBuffer, decoder);
                offset += inner;
                posInBuffer += inner;
                lengthRemainingInBuf -= inner;
                getChildren().add(target);
            }

            return offset;
        } else {
            data = new byte[length];
            System.arraycopy(bytes, index + 8, data, 0, length);
            return data.length + 8;
        }
    }

    public byte[] getData() {
        return data;
    }
}
