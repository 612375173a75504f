package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;

/**
 * Base of the binary file readers: byte order and the reading of bytes and numbers.
 * The byte order is 77 (most significant byte first) or 73 (least significant byte first).
 */
public class Decoder {
    /**
     * Any value other than 77 is read least significant byte first, not only 73.
     */
    private int byteOrder = 77;

    private boolean debug;

    public Decoder() {
    }

    public Decoder(int byteOrder) {
        this.byteOrder = byteOrder;
    }

    public void setIndex(int byteOrder) {
        this.byteOrder = byteOrder;
    }

    /** Sets the byte order, as {@link #setIndex} does. */
    public void setMarker(int byteOrder) {
        this.byteOrder = byteOrder;
    }

    public int getByteOrder() {
        return byteOrder;
    }

    /** Reads the expected bytes; throws with the message when they differ. */
    public void expect(InputStream in, byte[] expected, String message) throws LookupException, IOException {
        for (int i = 0; i < expected.length; i++) {
            int data = in.read();
            // The check for -1 comes first, so the end of the stream fails before the byte cast
            // can make it look like 0xff.
            if (data < 0 || (byte) data != expected[i]) {
                throw new LookupException(message);
            }
        }
    }

    /** Reads exactly length bytes; throws with the message at the end of the stream. */
    public byte[] readBytes(String name, int length, InputStream in, String message) throws IOException {
        byte[] result = new byte[length];
        int read = 0;
        while (read < length) {
            int count = in.read(result, read, length - read);
            // A short read only moves the offset on. Only the end of the stream, where read gives
            // -1, stops the loop with the exception.
            if (count < 1) {
                throw new IOException(message);
            }
            read += count;
        }
        return result;
    }

    /** Reads one byte as an unsigned value; throws with the message at the end of the stream. */
    public int readByte(String name, InputStream in, String message) throws IOException {
        int data = in.read();
        if (data < 0) {
            throw new IOException(message);
        }
        return data;
    }

    /** Reads an unsigned 16-bit value in the byte order; throws with the message at the end of the stream. */
    public int read2Bytes(String name, InputStream in, String message) throws IOException {
        int byte0 = in.read();
        int byte1 = in.read();
        // The OR of the two is negative when either is -1, so one test covers both bytes.
        if ((byte0 | byte1) < 0) {
            throw new IOException(message);
        }
        if (byteOrder == 77) {
            // Bytes 0x12, 0x34 give 0x1234 here and 0x3412 in the other byte order.
            return (byte0 << 8) | byte1;
        }
        return (byte1 << 8) | byte0;
    }

    /** Skips length bytes; throws with the message at the end of the stream. */
    public void skipBytes(InputStream in, int length, String message) throws IOException {
        long total = 0;
        while (total < length) {
            // skip may return 0 before the end. Then one read tells a real end of stream from a
            // stall, and counts as one byte.
            long skipped = in.skip(length - total);
            if (skipped < 1) {
                if (in.read() < 0) {
                    throw new IOException(message);
                }
                skipped = 1;
            }
            total += skipped;
        }
    }

    /** Whether the reader prints what it reads. */
    public boolean isDebug() {
        return debug;
    }

    /** Prints a byte read under the given name: its unsigned value and its hexadecimal digits. */
    public void printValue(PrintWriter writer, String name, byte value) {
        // The mask gives the unsigned value: the byte -1 prints as 255 (0xff).
        writer.println(name + ": " + (0xff & value) + " (0x" + Integer.toHexString(0xff & value) + ")");
    }

    /** The unsigned 16-bit value of the first two bytes. */
    public int readShort(String name, byte[] bytes, int byteOrder) {
        // This uses the byte order given as the argument, not the reader's own, and needs at least
        // two bytes.
        int byte0 = 0xff & bytes[0];
        int byte1 = 0xff & bytes[1];
        if (byteOrder == 77) {
            return (byte0 << 8) | byte1;
        }
        return (byte1 << 8) | byte0;
    }

    /** Reads a 32-bit value in this reader's byte order; throws with the message at the end of the stream. */
    public int readIntField(String name, InputStream in, String message) throws IOException {
        byte[] b = readBytes(name, 4, in, message);
        if (byteOrder == 77) {
            // The masks stop sign extension of each byte. The result is negative when the top byte
            // is 0x80 or more.
            return ((0xff & b[0]) << 24) | ((0xff & b[1]) << 16) | ((0xff & b[2]) << 8) | (0xff & b[3]);
        }
        return ((0xff & b[3]) << 24) | ((0xff & b[2]) << 16) | ((0xff & b[1]) << 8) | (0xff & b[0]);
    }

    /** Reads one byte; throws with the message at the end of the stream. */
    public int readField(String name, InputStream in, String message) throws IOException {
        int data = in.read();
        if (data < 0) {
            throw new IOException(message);
        }
        return data;
    }

    public byte[] readRemaining(InputStream in) throws IOException {
        // Reads up to the end of the stream; no length is checked.
        return in.readAllBytes();
    }

    /** The two bytes of a 16-bit value. */
    public static byte[] encode(int value, int byteOrder) {
        // Only the low 16 bits are kept: 0x12345 under 77 gives 0x23, 0x45.
        if (byteOrder == 77) {
            return new byte[] { (byte) (value >> 8), (byte) value };
        }
        return new byte[] { (byte) value, (byte) (value >> 8) };
    }

    /** Whether the bytes begin with the prefix. */
    public static boolean startsWith(byte[] bytes, byte[] prefix) {
        // An empty prefix matches any array, so the result is true.
        if (bytes.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (bytes[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }
}
