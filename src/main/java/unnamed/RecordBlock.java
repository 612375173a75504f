/*
 * Writes and parses a record: an 8-byte header, a 16-byte nonce, a 1-byte type and the payload.
 * serialize writes all four parts into dst at pos and tells the WriteListener before and after.
 * fillFields reads the same parts back from a buffer. The header's size field excludes the header
 * itself, so it equals 17 plus the payload length.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Record package structure:
 * <pre>
 *      2   options         The options of the record
 *      2   recordId        The id of the record
 *      4   size            The size of the record after the header
 *     16   nonce           The nonce of the record
 *      1   type            The type of the record
 *      n   data            The payload of the record
 * </pre>
 */
public class RecordBlock extends AbstractRecord
{
    public static final short TAG_HEADER = (short)0xF01F;
    public static final short TAG_BODY = (short)0xF01E;
    public static final short TAG_FOOTER = (short)0xF01D;
    
    private byte[] nonce;
    /**
     * -1 until setType or fillFields assigns a type.
     */
    private byte type = -1;
    
    private static final int HEADER_SIZE = 8;

    public void setType(byte type) {
        this.type = type;
    }
    
    @Override
    public int serialize(int pos, byte[] dst, WriteListener writer)
    {
        int c = 0;
        writer.beforeWrite(pos, getExtra(), this);
        ArrayUtil.putShort(dst, pos+0, getHeader());
        ArrayUtil.putShort(dst, pos+2, getExtra());
        // Excludes the header: a 10-byte payload gives getSize 35 and writes 27.
        ArrayUtil.putInt(dst, pos+4, getSize()-8);
        c += 8;

        // nonce must hold at least 16 bytes, and dst needs room for getSize bytes starting at pos.
        System.arraycopy(nonce, 0, dst, pos + c, 16);
        c += 16;

        dst[pos + c] = (byte) type;
        c += 1;

        System.arraycopy(data, 0, dst, pos + c, data.length);
        c += data.length;
        
        // The listener is given the end offset pos + getSize along with the total size.
        writer.afterWrite(pos + getSize(), getExtra(), getSize(), this);
        
        // c adds up to 8 + 16 + 1 + data.length, which equals getSize.
        return c;
    }    

    public byte[] getNonce() {
        return nonce;
    }

    public void setNonce(byte[] nonce) {
        this.nonce = nonce;
    }

    public byte getType() {
        return type;
    }

    @Override
    public String toString()
    {
        String nl = System.getProperty(DataUtils.decodeXorString(""));
        ByteArrayOutputStream hexOut = new ByteArrayOutputStream();
        String hex;
        try
        {
            // A failed hex dump puts the exception text into the output instead of propagating.
            Formatter3.dump(data, 0L, hexOut, 0);
            hex = hexOut.toString();
        }
        catch (Exception e)
        {
            hex = e.toString();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getName()).append(SortedProperties.decodeValue("")).append(nl);
        sb.append(DataUtils.decodeXorString("")).append(Formatter3.formatShort(getExtra())).append(nl);
        sb.append(SortedProperties.decodeValue("")).append(Formatter3.formatShort(getHeader())).append(nl);
        sb.append(DataUtils.decodeXorString("")).append(Formatter3.formatBytes(nonce)).append(nl);
        sb.append(SortedProperties.decodeValue("")).append(Formatter3.formatByte((byte)type)).append(nl);
        sb.append(DataUtils.decodeXorString("")).append(nl).append(hex);
        return sb.toString();
    }    

    @Override
    public int fillFields(byte[] buffer, int offset, ByteDecoder context) {
        // size is the value readFrom returns. The payload length is taken as size - 17, matching
        // the 17 + n that serialize writes after the header.
        int size = readFrom(buffer, offset);
        offset += HEADER_SIZE;

        nonce = new byte[16];
        System.arraycopy(buffer, offset, nonce, 0, 16);
        offset += 16;

        type = (byte)buffer[offset];
        offset += 1;

        data = new byte[size - 17];
        System.arraycopy(buffer, offset, data, 0, data.length);
        offset += data.length;
        
        // Bytes consumed: the header plus the size field's value.
        return size + HEADER_SIZE;
    }

    @Override
    public int getSize()
    {
        // 25 is 8 header bytes, 16 nonce bytes and 1 type byte.
        return  25 + data.length;
    }
}
