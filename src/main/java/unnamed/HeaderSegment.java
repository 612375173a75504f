/*
 * Marker segment holding x offset, y offset, flags and an optional fixed-size byte payload. The
 * stream constructor reads the three shorts and then the payload, and writeTo writes them back in
 * that order. getSize derives the encoded length from the payload. clone copies every field,
 * including a separate copy of the payload.
 */
package unnamed;

import com.twelvemonkeys.io.enc.DecodeException;

public final class HeaderSegment extends Record2 {

    public static final short MARKER_CODE = (short) 0x853;
    private short xOffset;
    private short yOffset;
    private short flags;
    private byte[] data;

    @Override
    public short getTypeCode() {
        return MARKER_CODE;
    }

    /**
     * Writes this segment to the given output stream.
     *
     * @param out The output stream to write to.
     */
    @Override
    public void writeTo(DataSink out) {
        out.writeShort(xOffset);
        out.writeShort(yOffset);
        out.writeShort(flags);
        // The payload is written as is, with no length prefix, so a reader tells it apart only by
        // whether bytes remain.
        out.write(data);
    }

    /**
     * Creates a header segment from a stream.
     *
     * @param in the stream to read from
     */
    public HeaderSegment(BinaryReader in) {
        xOffset = in.readShort();
        yOffset = in.readShort();
        flags = in.readShort();
        // With nothing left after the three shorts the payload is empty. Otherwise exactly 6 bytes
        // are read, however many remain.
        if (in.available() == 0) {
            data = new byte[0];
        } else {
            // This local array shadows the field until it is assigned below.
            byte[] data = new byte[6];
            in.readFully(data);
            this.data = data;
        }
    }

    /**
     * Leaves data null. clone relies on this constructor and then fills in every field itself.
     */
    public HeaderSegment() {
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(jj2000.j2k.util.prn.F(""));
        buffer.append(DecodeException.F("")).append(Formatter3.formatShort(xOffset)).append('\n');
        buffer.append(jj2000.j2k.util.prn.F("")).append(Formatter3.formatShort(yOffset)).append('\n');
        buffer.append(DecodeException.F("")).append(Formatter3.formatShort(flags)).append('\n');
        buffer.append(jj2000.j2k.util.prn.F("")).append(Formatter3.formatBytes(data)).append('\n');
        buffer.append(DecodeException.F(""));
        return buffer.toString();
    }

    @Override
    public int getSize() {
        // The 6 bytes are the three shorts: an empty payload gives 6, a 6-byte payload gives 12.
        return 6 + data.length;
    }

    @Override
    public HeaderSegment clone() {
        HeaderSegment clone = new HeaderSegment();
        clone.xOffset = xOffset;
        clone.yOffset = yOffset;
        clone.flags = flags;
        // The payload is copied so that changing the clone's bytes does not affect the original.
        clone.data = (byte[]) data.clone();
        return clone;
    }

}
