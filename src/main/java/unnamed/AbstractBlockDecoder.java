/*
 * Abstract base for block decoders that keep a fixed capacity and a position starting at zero;
 * subclasses supply block decoding into byte arrays, flushing, resetting and attaching a
 * WritableSegment sink.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractBlockDecoder {
    public int capacity;
    public int position;

    public abstract int available();

    public abstract int remaining();

    public abstract int decodeBlock(byte buffer[], int offset, boolean first, boolean last, int length) throws IOException;

    public abstract void flush() throws IOException;

    public AbstractBlockDecoder(int size) {
        position = 0;
        capacity = size;
    }

    public abstract int decodeBlockFlagged(byte buffer[], int offset, boolean first, boolean last, boolean flagged) throws IOException;

    public abstract int reset();

    public abstract void setSink(WritableSegment segment) throws IOException;
}
