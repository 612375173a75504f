/*
 * Reads little-endian values from a wrapped stream one byte at a time and turns I/O errors into
 * unchecked exceptions, so callers need no throws clauses; every multi-byte read builds on next().
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads little-endian values from a stream.
 */
public class StreamReader extends FilterInputStream implements DataReader {

    public StreamReader(InputStream in) {
        super(in);
    }

    @Override
    public int available() {
        try {
            return super.available();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Gives the next byte as 0..255; at the end of the stream it throws DataException3 instead of
     * returning -1, so a value is never built from a short input.
     */
    private int next() {
        int b;
        try {
            b = in.read();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        if (b < 0) {
            throw new DataException3("Unexpected end of stream");
        }
        return b;
    }

    public byte readByte() {
        return (byte) next();
    }

    public int readUnsignedByte() {
        return next();
    }

    public short readShort() {
        return (short) readUShort();
    }

    /**
     * Low byte first: the bytes 0x34 then 0x12 give 0x1234.
     */
    public int readUShort() {
        int b0 = next();
        return b0 | next() << 8;
    }

    public int readInt() {
        int b0 = next();
        int b1 = next();
        int b2 = next();
        return b0 | b1 << 8 | b2 << 16 | next() << 24;
    }

    public long readLong() {
        // The mask stops a negative low word from sign-extending; without it a low word of
        // 0xFFFFFFFF would set all upper 32 bits.
        long low = readInt() & 0xFFFFFFFFL;
        return low | (long) readInt() << 32;
    }

    public double readDouble() {
        return Double.longBitsToDouble(readLong());
    }

    public void readFully(byte[] buf) {
        readFully(buf, 0, buf.length);
    }

    public void readFully(byte[] buf, int offset, int length) {
        for (int i = 0; i < length; i++) {
            buf[offset + i] = (byte) next();
        }
    }
}
