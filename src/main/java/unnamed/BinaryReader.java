package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Reads a stream of records, each a 16-bit type code and a 16-bit data length followed by
 * the data, and the little-endian values inside the current record.
 */
public class BinaryReader implements DataReader {
    private final StreamReader in;
    /**
     * -1 until the first nextRecord call.
     */
    private int typeCode = -1;
    /**
     * -1 marks the end of the stream. It holds the peeked code while nextRead is true.
     */
    private int nextTypeCode = -1;
    private boolean nextRead;
    private int length;
    private int position;

    public BinaryReader(InputStream in) {
        this.in = new StreamReader(in);
    }

    /** Whether another record follows; skips what is left of the current one. */
    public boolean hasNextRecord() {
        if (!nextRead) {
            // Skips unread bytes of the current record so the stream sits at the next header. Each
            // byte still goes through need.
            while (position < length) {
                readByte();
            }
            int b0;
            try {
                // The first byte is read raw so that end of stream shows as -1 instead of
                // throwing.
                b0 = in.read();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            // Low byte first. Bytes 0x3C 0x00 give code 0x003C. Codes reach at most 0xFFFF, so -1
            // only ever means end.
            nextTypeCode = b0 < 0 ? -1 : b0 | in.readUnsignedByte() << 8;
            nextRead = true;
        }
        return nextTypeCode != -1;
    }

    /** Whether data is left to read: another record follows. */
    public boolean hasBufferedData() {
        return hasNextRecord();
    }

    /** The type code of the next record. */
    public int getRecordId() {
        // Only peeks. Repeated calls read the header once, and the record is not entered.
        hasNextRecord();
        return nextTypeCode;
    }

    /** Moves to the next record. */
    public void nextRecord() {
        if (!hasNextRecord()) {
            throw new DataException3("No more records");
        }
        typeCode = nextTypeCode;
        nextRead = false;
        // The type code was already consumed by the peek, so the next two bytes are the data
        // length.
        length = in.readUShort();
        position = 0;
    }

    /** The type code of the current record. */
    public short getTypeCode() {
        // Codes above 0x7FFF come out negative through the short cast.
        return (short) typeCode;
    }

    public int remaining() {
        return length - position;
    }

    public int available() {
        return remaining();
    }

    private void need(int n) {
        // Every read is bounded by the current record. Reading past it throws rather than
        // consuming the next header.
        if (n > length - position) {
            throw new DataException3("Not enough data (" + (length - position) + ") to read " + n + " bytes");
        }
        position += n;
    }

    public byte readByte() {
        need(1);
        return in.readByte();
    }

    public int readUnsignedByte() {
        // Masking gives 0 to 255.
        return readByte() & 0xFF;
    }

    public short readShort() {
        need(2);
        return in.readShort();
    }

    public int readUShort() {
        need(2);
        return in.readUShort();
    }

    /** Reads a 16-bit count of the values that follow. */
    public int readLength() {
        return readUShort();
    }

    public int readInt() {
        need(4);
        return in.readInt();
    }

    public long readLong() {
        need(8);
        return in.readLong();
    }

    public double readDouble() {
        need(8);
        return in.readDouble();
    }

    public void readFully(byte[] buf) {
        readFully(buf, 0, buf.length);
    }

    public void readFully(byte[] buf, int offset, int len) {
        need(len);
        in.readFully(buf, offset, len);
    }

    /** The rest of the current record. */
    public byte[] readRemainder() {
        byte[] result = new byte[remaining()];
        readFully(result);
        return result;
    }

    /** {@link #readRemainder()} under its other name. */
    public byte[] readRemaining() {
        return readRemainder();
    }

    /**
     * The rest of the current record and the data of the continuation records
     * ({@link CrossRefRecord}) that follow it, which it moves through.
     */
    public byte[] readBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] part = readRemainder();
        out.write(part, 0, part.length);
        // Stops at the first record of another type and leaves it for the next nextRecord call.
        while (hasNextRecord() && getRecordId() == CrossRefRecord.TYPE_CODE) {
            nextRecord();
            part = readRemainder();
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    /** Reads {@code count} 16-bit characters. */
    public String readUnicodeString(int count) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            // count is in characters, so this consumes 2 * count bytes.
            chars[i] = (char) readUShort();
        }
        return new String(chars);
    }

    /** Reads {@code count} 8-bit characters. */
    public String readCompressedString(int count) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            // Each byte maps straight to a char from U+0000 to U+00FF.
            chars[i] = (char) readUnsignedByte();
        }
        return new String(chars);
    }

    /** Reads a 16-bit character count, an option byte and the characters. */
    public String readString() {
        int count = readUShort();
        // Only bit 0 of the options byte is used. When set, the characters are 16-bit.
        byte options = readByte();
        return (options & 1) == 0 ? readCompressedString(count) : readUnicodeString(count);
    }
}
