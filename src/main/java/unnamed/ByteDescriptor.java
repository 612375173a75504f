package unnamed;

/**
 * A block of bytes that a file holds under a tag type, described as a {@link SortKey}: its tag type as the order and
 * its length as the rank, as {@link Container2} gives its own; {@link Info} extends it.
 */
public abstract class ByteDescriptor extends SortKey {
    public final byte[] bytes;

    public ByteDescriptor(int tagType, int length, byte[] bytes) {
        super(tagType, length);
        // The array is kept as given, and the length need not equal bytes.length.
        this.bytes = bytes;
    }
}
