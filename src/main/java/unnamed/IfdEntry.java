package unnamed;

import java.io.IOException;

/**
 * One entry of a heap of a camera raw file ({@link MetadataReader}): after the entry's tag come
 * the size and the offset (from the start of the heap) of its data, or, where the tag's
 * location bits say so, eight bytes of data in place. The kind bits of the tag tell what the
 * data is: bytes, a text, 2-byte or 4-byte values, or a heap of its own (a sub-heap, read by
 * the caller).
 */
public class IfdEntry {

    /**
     * The two top bits say where the data is: IN_RECORD means eight bytes right after the tag,
     * otherwise a size and an offset.
     */
    private static final int LOCATION_MASK = 0xC000;
    private static final int IN_RECORD = 0x4000;
    private static final int CODE_MASK = 0x3FFF;
    private static final int KIND_MASK = 0x3800;
    private static final int KIND_BYTES = 0x0000;
    private static final int KIND_TEXT = 0x0800;
    private static final int KIND_SHORTS = 0x1000;
    private static final int KIND_LONGS = 0x1800;
    private static final int KIND_HEAP = 0x2800;
    private static final int KIND_HEAP2 = 0x3000;
    /** The make and model of the camera: two texts, each ended by a 0. */
    private static final int MAKE_MODEL = 0x080A;

    private final int tag;
    private final int base;
    private int length;
    private int offset;
    /** The data (byte[], String or int[]); null for a heap and for kinds without values. */
    Object value;

    /**
     * @param tagTable the table of the tags of the heap
     * @param tag the tag read from the heap
     * @param base the position of the heap in the stream
     */
    public IfdEntry(TagDescriptor tagTable, int tag, int base) {
        this.tag = tag;
        this.base = base;
    }

    /** The tag with its kind bits, without its location bits. */
    public int getTag() {
        return tag & CODE_MASK;
    }

    /** Whether the entry is a heap of its own. */
    public boolean isValid() {
        int kind = tag & KIND_MASK;
        return (tag & LOCATION_MASK) != IN_RECORD && (kind == KIND_HEAP || kind == KIND_HEAP2);
    }

    /** The offset of the entry's data from the start of the heap. */
    public int getOffset() {
        return offset;
    }

    /** The size of the entry's data in bytes. */
    public int getLength() {
        return length;
    }

    /** Reads the rest of the entry from the stream, which stands after its tag. */
    public void read(ImageStream stream) throws IOException {
        long position = stream.getStreamPosition();
        long start;
        int size;
        if ((tag & LOCATION_MASK) == IN_RECORD) {
            start = position;
            size = 8;
        } else {
            length = stream.readInt();
            offset = stream.readInt();
            // Computed as a long, so that a large offset added to the heap's position cannot
            // overflow an int.
            start = (long) base + offset;
            size = length;
        }
        long end = stream.length();
        // A negative size (a length above the int range) or data past a known end is not read, and
        // value stays null. end < 0 means the length is unknown and skips that check. Heap entries
        // are left to the caller.
        if (size >= 0 && !isValid() && (end < 0 || start + size <= end)) {
            value = readData(stream, start, size);
        }
        // Always ends 8 bytes after the tag, whether data was read or not, so the next entry's tag
        // follows.
        stream.seek(position + 8);
    }

    private Object readData(ImageStream stream, long start, int size) throws IOException {
        stream.seek(start);
        switch (tag & KIND_MASK) {
            case KIND_BYTES: {
                byte[] bytes = new byte[size];
                stream.readFully(bytes);
                return bytes;
            }
            case KIND_TEXT: {
                // Only the make and model text runs to its second 0; the first 0 stays in the text
                // between the two parts.
                int ends = getTag() == MAKE_MODEL ? 2 : 1;
                StringBuilder text = new StringBuilder();
                for (int i = 0; i < size; i++) {
                    char ch = (char) stream.readUnsignedByte();
                    if (ch == '\0' && --ends == 0) {
                        break;
                    }
                    text.append(ch);
                }
                return text.toString();
            }
            case KIND_SHORTS: {
                // An odd size drops its last byte: 7 bytes give 3 values.
                int[] shorts = new int[size / 2];
                for (int i = 0; i < shorts.length; i++) {
                    shorts[i] = stream.readUnsignedShort();
                }
                return shorts;
            }
            case KIND_LONGS: {
                // Only whole 4-byte values are read: 10 bytes give 2.
                int[] longs = new int[size / 4];
                stream.readFully(longs, 0, longs.length);
                return longs;
            }
            default:
                return null;
        }
    }
}
