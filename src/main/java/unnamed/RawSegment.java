/*
 * Record holding an uninterpreted byte payload under type id 0x01ab, filled either from a byte
 * array, which is stored as given, or from all remaining bytes of a BinaryReader. getSize reports
 * the payload length and writeTo sends those same bytes, so the reported size matches what is
 * written.
 */
package unnamed;

import com.twelvemonkeys.image.AbstractImageSource;

final public class RawSegment extends Record2 {
    public final static short TYPE_ID = 0x01ab;
    private byte[] data;

    @Override
    public int getSize() {
        return data.length;
    }

    @Override
    public void writeTo(DataSink sink) {
        sink.write(data);
    }

    @Override
    public short getTypeCode() {
        return TYPE_ID;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(AbstractImageSource.F("")).append(SegmentText.decode("")).append(AbstractImageSource.F(""));
        // The type id is printed as upper-case hex, so 0x01ab appears as 1AB.
        sb.append(Integer.toHexString(TYPE_ID).toUpperCase() + SegmentText.decode(""));
        sb.append(AbstractImageSource.F("")).append(Formatter3.formatBytes(data)).append("\n");
        sb.append(SegmentText.decode("")).append(AbstractImageSource.F("")).append(SegmentText.decode(""));
        return sb.toString();
    }

    @Override
    public Object clone() {
        // clone returns whatever the inherited copy() produces rather than building a new
        // RawSegment here.
        return copy();
    }

    public RawSegment(byte[] data) {
        this.data = data;
    }

    public RawSegment(BinaryReader reader) {
        data = reader.readRemainder();
    }
}
