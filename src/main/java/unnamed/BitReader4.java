package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the numbers of a binary record from a stream in the given byte order (77: most
 * significant byte first, 73: least significant byte first).
 */
public class BitReader4 extends Decoder {
    private final InputStream in;

    public BitReader4(InputStream in, int byteOrder) {
        super(byteOrder);
        this.in = in;
    }

    /** Reads a 4-byte value; throws with the message at the end of the stream. */
    public int readField(String name, String message) throws IOException {
        byte[] bytes = readBytes(name, 4, in, message);
        // The mask keeps a byte above 0x7F from spreading its sign into the higher bytes.
        int b0 = 0xff & bytes[0];
        int b1 = 0xff & bytes[1];
        int b2 = 0xff & bytes[2];
        int b3 = 0xff & bytes[3];
        // Bytes 01 02 03 04 give 0x01020304 in order 77 and 0x04030201 otherwise.
        if (getByteOrder() == 77) {
            return (b0 << 24) | (b1 << 16) | (b2 << 8) | b3;
        }
        return (b3 << 24) | (b2 << 16) | (b1 << 8) | b0;
    }

    /** Reads a 4-byte value, as readField does. */
    public int parse(String name, String message) throws IOException {
        return readField(name, message);
    }
}
