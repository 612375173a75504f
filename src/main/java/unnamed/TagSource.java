package unnamed;

/**
 * The source that a {@link TaggedValue} comes from.
 */
public interface TagSource {
}
