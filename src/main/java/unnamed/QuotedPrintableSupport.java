package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.BitSet;

/**
 * Quoted-printable coding of bytes: a byte outside the set of printable bytes is written as
 * {@code =} and two upper-case hexadecimal digits.
 */
public final class QuotedPrintableSupport {

    private static final byte ESCAPE = '=';

    private QuotedPrintableSupport() {
    }

    /**
     * Encodes the bytes, keeping those in the printable set as they are.
     */
    public static byte[] encodeQuotedPrintable(BitSet printable, byte[] bytes) {
        // A null input gives null, not an empty array.
        if (bytes == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte c : bytes) {
            // Masking to 0-255 keeps a negative byte from reaching BitSet.get as a negative index,
            // which it rejects.
            int b = c & 0xFF;
            if (printable.get(b)) {
                out.write(b);
            } else {
                out.write(ESCAPE);
                // forDigit gives lower-case letters, so they are raised; the byte 0xAB is written
                // as =AB.
                out.write(Character.toUpperCase(Character.forDigit(b >> 4, 16)));
                out.write(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
            }
        }
        return out.toByteArray();
    }

    /**
     * Decodes quoted-printable bytes: each {@code =} and the two hexadecimal digits after it
     * give one byte.
     */
    public static byte[] decodeQuotedPrintable(byte[] bytes) throws DecoderException {
        if (bytes == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < bytes.length; i++) {
            // A negative byte is written back as its low eight bits, so it passes through
            // unchanged.
            int b = bytes[i];
            if (b == ESCAPE) {
                // An escape needs two bytes after it, so '=' as the last or second-to-last byte is
                // an error.
                if (i + 2 >= bytes.length) {
                    throw new DecoderException("Quoted-printable escape cut short at " + i);
                }
                // Character.digit takes either case, so =ab and =AB decode to the same byte.
                int high = Character.digit((char) bytes[i + 1], 16);
                int low = Character.digit((char) bytes[i + 2], 16);
                if (high < 0 || low < 0) {
                    throw new DecoderException("Invalid quoted-printable escape at " + i);
                }
                out.write((high << 4) + low);
                // Skips the two digits just read.
                i += 2;
            } else {
                out.write(b);
            }
        }
        return out.toByteArray();
    }
}
