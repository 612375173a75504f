/*
 * Turns each byte into two lower-case hex digits, high half first, so the text is twice as long as
 * the input.
 */
package unnamed;

/**
 * Writes bytes as hexadecimal text, two lower-case digits a byte.
 */
public final class Hex {

    private static final char[] DIGITS = {
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    private Hex() {
    }

    public static String encode(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking before the shift keeps the index in 0..15 for negative bytes; byte 0xAB
            // gives 'a', then 'b'.
            out[2 * i] = DIGITS[(0xF0 & bytes[i]) >>> 4];
            out[2 * i + 1] = DIGITS[0x0F & bytes[i]];
        }
        return new String(out);
    }
}
