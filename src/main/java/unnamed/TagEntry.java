package unnamed;

/**
 * An entry that {@link TagWrapper} wraps around a {@link CodecRecord}; not the {@link Entry} class. The code
 * calls no member through this type.
 */
public interface TagEntry {
}
