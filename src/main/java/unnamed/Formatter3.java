package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Formats numbers and bytes as hexadecimal text.
 */
public final class Formatter3 {

    private Formatter3() {
    }

    /**
     * Writes exactly the given number of digits, from the top nibble down, so a negative value
     * keeps only its low bits: hex(-1, 2) gives 0xFF.
     */
    private static String hex(long value, int digits) {
        StringBuilder sb = new StringBuilder(digits + 2).append("0x");
        for (int shift = (digits - 1) * 4; shift >= 0; shift -= 4) {
            sb.append(Character.toUpperCase(Character.forDigit((int) (value >>> shift) & 0xF, 16)));
        }
        return sb.toString();
    }

    public static String format(int value) {
        // Unpadded and in two's complement: 10 gives 0xA, and -1 gives 0xFFFFFFFF.
        return "0x" + Integer.toHexString(value).toUpperCase();
    }

    /** The bytes as {@code [0x12, 0x34]}, as {@link #formatBytes}. */
    public static String format(byte[] data) {
        return formatBytes(data);
    }

    public static String formatByte(int value) {
        // A byte passed as an int is sign-extended, but only its low two digits are written:
        // (byte) 0x80 gives 0x80.
        return hex(value, 2);
    }

    public static String formatShort(int value) {
        return hex(value, 4);
    }

    public static String formatInt(int value) {
        return hex(value, 8);
    }

    public static String formatLong(long value) {
        return hex(value, 16);
    }

    /** The bytes as {@code [0x12, 0x34]}. */
    public static String formatBytes(byte[] data) {
        if (data == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(formatByte(data[i]));
        }
        return sb.append(']').toString();
    }

    /**
     * Writes the bytes from {@code index} on as lines of sixteen: the place (counted on from {@code offset}),
     * the bytes in hexadecimal and the bytes as characters.
     */
    public static void dump(byte[] data, long offset, OutputStream out, int index) throws IOException {
        StringBuilder sb = new StringBuilder();
        // Lines step by sixteen from index, so the first line's place is offset + index.
        for (int line = index; line < data.length; line += 16) {
            sb.append(hex(offset + line, 8), 2, 10);
            for (int i = line; i < line + 16; i++) {
                // A short last line is padded with blanks, so the character column still lines up.
                sb.append(' ').append(i < data.length ? hex(data[i], 2).substring(2) : "  ");
            }
            sb.append(' ');
            for (int i = line; i < line + 16 && i < data.length; i++) {
                // Masked to 0 to 255; only printable ASCII (0x20 to 0x7E) is shown as itself,
                // anything else as '.'.
                char c = (char) (data[i] & 0xFF);
                sb.append(c >= ' ' && c < 0x7F ? c : '.');
            }
            sb.append(System.lineSeparator());
        }
        // The text holds only hex digits, blanks, printable ASCII, '.' and the line separator, so
        // US-ASCII loses nothing.
        out.write(sb.toString().getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }

    /** The short as four hexadecimal digits. */
    public static String toHex(short value) {
        // Four digits without the 0x; a negative short gives its two's complement, so -1 gives
        // FFFF.
        return hex(value, 4).substring(2);
    }

    /**
     * The bytes as lines of hexadecimal digits, {@code bytesPerLine} bytes a line, each line
     * led by the place of its first byte.
     */
    public static String toHex(byte[] data, int bytesPerLine) {
        StringBuilder sb = new StringBuilder();
        // bytesPerLine must be above zero, or the loop never advances.
        for (int line = 0; line < data.length; line += bytesPerLine) {
            sb.append(hex(line, 8), 2, 10).append(':');
            for (int i = line; i < line + bytesPerLine && i < data.length; i++) {
                // Characters 2 to 4 of the hex text are the two digits without the 0x.
                sb.append(' ').append(hex(data[i], 2), 2, 4);
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
