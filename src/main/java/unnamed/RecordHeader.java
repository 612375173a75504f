/*
 * Holds one fixed-layout record read from a StreamReader: six ints, a long that is read and
 * dropped, then a name of 16-bit characters ending at a zero. A static helper reverses an XOR
 * scheme on strings.
 */
package unnamed;

import java.io.IOException;

public class RecordHeader {
    private final int compression;
    private final int colorDepth;
    private final int width;
    private final int height;
    private final int offset;
    private final int flags;
    private final String name;
    public static final int OPTION_A = 0x660f;
    public static final int OPTION_B = 0x8004;
    public static final int OPTION_C = 0x660e;
    public static final int OPTION_D = 0x6610;
    public static final int OPTION_E = 0x6801;
    public static final int OPTION_F = 24;
    public static final int OPTION_G = 1;

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public String getName() {
        return this.name;
    }

    // XORs the characters from the end backwards, alternating between two keys
    public static String decode(Object input) {
        int unusedKey = (2 ^ 5) << 4 ^ 1 << 1;
        String s = (String) input;
        input = s;
        int length = s.length();
        char[] out = new char[length];
        int precedingKey = 4 << 3;
        int index;
        // Uses the same backward, alternating walk as FormatTable.decode but with its own pair of
        // keys; an odd-length input ends on index 0 and leaves through the break.
        int next = index = length - 1;
        int trailingKey = 2 << 3 ^ (3 ^ 5);
        for (; next >= 0; next = index) {
            int position = index;
            char c = ((String) input).charAt(position);
            index--;
            out[position] = (char) (c ^ trailingKey);
            if (index < 0) {
                break;
            }
            int precedingPosition = index;
            index--;
            out[precedingPosition] = (char) (((String) input).charAt(precedingPosition) ^ precedingKey);
        }
        return new String(out);
    }

    public int getCompression() {
        return this.compression;
    }

    public int getColorDepth() {
        return this.colorDepth;
    }

    public int getFlags() {
        return this.flags;
    }

    public int getOffset() {
        return this.offset;
    }

    /**
     * Reads in stream order compression, colorDepth, flags, width, height and offset, which
     * differs from the order of the field declarations, so reordering these calls would shift
     * every value.
     */
    public RecordHeader(StreamReader reader) throws IOException {
        this.compression = reader.readInt();
        this.colorDepth = reader.readInt();
        this.flags = reader.readInt();
        this.width = reader.readInt();
        this.height = reader.readInt();
        this.offset = reader.readInt();
        // The long is read and discarded so the name read begins right after it.
        reader.readLong();
        StringBuilder nameBuilder = new StringBuilder();
        while (true) {
            // Each name character is one readShort cast to char. The loop ends at the first zero,
            // which is not kept, so a stream without a zero keeps reading until the reader fails.
            char c = (char) reader.readShort();
            if (c == 0) {
                break;
            }
            nameBuilder.append(c);
        }
        this.name = nameBuilder.toString();
    }
}
