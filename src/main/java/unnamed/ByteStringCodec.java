package unnamed;

/**
 * Reads and writes texts as 8-bit or 16-bit little-endian characters; also a decoder of hidden
 * texts, which are blank, so it returns them as given.
 */
public final class ByteStringCodec {

    private ByteStringCodec() {
    }

    /** Whether the text has a character that does not fit in 8 bits. */
    public static boolean isWide(String text) {
        for (int i = 0; i < text.length(); i++) {
            // The test is above 0xFF, not 0x7F, so characters 0x80 to 0xFF still go as single
            // bytes.
            if (text.charAt(i) > 0xFF) {
                return true;
            }
        }
        return false;
    }

    /** The size written by {@link #writeString(DataSink, String)}. */
    public static int encodedLength(String text) {
        // Two bytes of count and one option byte come first, then the characters. "abc" takes 6
        // bytes, and a 3-character text with one wide character takes 9.
        return 3 + text.length() * (isWide(text) ? 2 : 1);
    }

    /** Reads {@code count} 8-bit characters. */
    public static String readString(DataReader in, int count) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            // Each byte becomes the character with the same code, from 0 to 255.
            chars[i] = (char) in.readUnsignedByte();
        }
        return new String(chars);
    }

    /** Reads {@code count} 16-bit characters. */
    public static String readChars(DataReader in, int count) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) in.readUShort();
        }
        return new String(chars);
    }

    /** Writes the characters as 16-bit values. */
    public static void writeString(String text, DataSink out) {
        for (int i = 0; i < text.length(); i++) {
            out.writeShort(text.charAt(i));
        }
    }

    /** Writes the characters as 8-bit values. */
    public static void writeChars(String text, DataSink out) {
        for (int i = 0; i < text.length(); i++) {
            out.writeByte(text.charAt(i));
        }
    }

    /** Writes a 16-bit character count, an option byte (1 for 16-bit characters) and the characters. */
    public static void writeString(DataSink out, String text) {
        boolean wide = isWide(text);
        out.writeShort(text.length());
        // read tests bit 0 of this option byte to choose the character width.
        out.writeByte(wide ? 1 : 0);
        if (wide) {
            writeString(text, out);
        } else {
            // This is reached only when every character fits in 8 bits.
            writeChars(text, out);
        }
    }

    /** The size written by {@link #write}, as {@link #encodedLength}. */
    public static int getEncodedSize(String text) {
        return encodedLength(text);
    }

    /** Writes the text as {@link #writeString(DataSink, String)} does. */
    public static void write(DataSink out, String text) {
        writeString(out, text);
    }

    /** Reads a text written by {@link #write}: a 16-bit character count, an option byte and the characters. */
    public static String read(DataReader in) {
        int count = in.readUShort();
        byte options = in.readByte();
        // A count of 0 gives an empty text, and no characters are read.
        return (options & 1) == 0 ? readString(in, count) : readChars(in, count);
    }

    /** Reads {@code count} 8-bit characters from the array, starting at {@code offset}. */
    public static String decode(byte[] data, int offset, int count) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (data[offset + i] & 0xFF);
        }
        return new String(chars);
    }

    public static String decode(Object text) {
        return text.toString();
    }

    public static String decodeString(Object text) {
        return text.toString();
    }
}
