/*
 * Record that wraps an opaque byte payload behind an 8-byte header of header short, fixed type
 * code and payload length. fillFields parses that layout from a byte array, serialize writes the
 * same layout and reports progress to a listener, and getSize predicts the byte count serialize
 * will return. toString renders the header fields and a hex dump of the payload.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public class TaggedBlock extends Messages2 {
    public final static short TYPE_CODE = -4079;
    public static final String EMPTY_NAME = "";
    
    private byte[] data;
    
    @Override
    public int fillFields(byte[] bytes, int start, ByteDecoder decoder) {
        // The returned length is taken as the payload size that follows the 8-byte header.
        int dataLength = readFrom(bytes, start);
        int offset = start + 8;
        // Example: 20 bytes with start 4 leaves 8 payload bytes, so a length of 10 throws,
        // reporting 8 bytes available.
        if (dataLength < 0 || dataLength > bytes.length - offset) {
            throw new ArrayIndexOutOfBoundsException("record length " + dataLength
                    + " exceeds the " + Math.max(0, bytes.length - offset) + " bytes available");
        }
        data = new byte[dataLength];
        System.arraycopy(bytes, offset, data, 0, dataLength);
        // Bytes consumed: header plus payload.
        return 8 + dataLength;
    }
    
    /**
     * Writes this record into the buffer.
     * @param offset to begin writing at
     * @param writer notified before and after the record is written
     * @return number of bytes written
     */
    @Override
    public int serialize(int offset, byte[] buffer, WriteListener writer) {
        writer.beforeWrite(offset, getExtra(), this);
        
        // A missing payload is replaced permanently, so getData returns an empty array after the
        // first serialize.
        if (data == null) {
            data = new byte[0];
        }
        // Layout: header at +0, type code at +2, payload length at +4, payload from +8.
        ByteWriter.putShort(buffer, offset, getHeader());
        ByteWriter.putShort(buffer, 2 + offset, getExtra());
        ByteWriter.putInt(buffer, 4 + offset, data.length);
        System.arraycopy(data, 0,  buffer, 8 + offset, data.length);
        int pos = offset + 8 + data.length;
        // The listener gets the end position and the byte count, which equals 8 plus the payload
        // length.
        writer.afterWrite(pos, getExtra(), pos - offset, this);
        return pos - offset;
    }
    
    @Override
    public int getSize() {
        // Equals 8 plus payload length, matching serialize's result, and counts a null payload as
        // zero without replacing it.
        return 6 + ((data == null) ? 0 : data.length) + 2;
    }
    
    @Override
    public short getExtra() {
        return TYPE_CODE;
    }
    
    public byte[] getData() {
        return data;
    }
    
    public void setData(byte[] data) {
        this.data = data;
    }
    
    @Override
    public String describe() {
        return DoubleHolder.decodeText("");
    }
    
    @Override
    public String toString() {
        String ls = System.getProperty(RecordText.decode(""));
        String dumpData;
        try {
            ByteArrayOutputStream hexdump = new ByteArrayOutputStream();
            Formatter3.dump(data, 0L, hexdump, 0);
            dumpData = hexdump.toString();
        } catch (Exception ex) {
            dumpData = DoubleHolder.decodeText("");
        }
        return getClass().getName() + RecordText.decode("") + ls + DoubleHolder.decodeText("") +
        Formatter3.toHex(TYPE_CODE) + ls + RecordText.decode("") +
        Formatter3.toHex(getHeader()) + ls + DoubleHolder.decodeText("") +
        ls + dumpData;
    }
    
}
