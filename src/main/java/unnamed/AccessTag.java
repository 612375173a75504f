package unnamed;

/**
 * The type a caller hands to the constructor of {@link SequentialId} that takes it.
 */
public final class AccessTag {
}
