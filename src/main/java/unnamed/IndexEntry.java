/*
 * Reads a table of fixed-size entries, each a short index followed by an int offset, filling as
 * many whole entries as fit in the reader's remaining bytes after holding back two.
 */
package unnamed;

public final class IndexEntry {
    public final short index;
    public final int offset;

    private IndexEntry(final BinaryReader reader) {
        index = reader.readShort();
        offset = reader.readInt();
    }

    public static IndexEntry[] readAll(final BinaryReader reader) {
        // Two bytes are held back and SIZE is 6, so 20 remaining bytes give (20 - 2) / 6 = 3
        // entries; a partial entry is dropped by integer division.
        final int length = (reader.remaining() - 2) / SIZE;
        final IndexEntry[] result = new IndexEntry[length];

        for (int i = 0; i < length; ++i) result[i] = new IndexEntry(reader);
        return result;
    }

    public static final int SIZE = Short.SIZE / Byte.SIZE + Integer.SIZE / Byte.SIZE;
}
