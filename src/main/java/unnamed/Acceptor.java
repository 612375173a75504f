package unnamed;

/**
 * Chooses JPEG segments.
 */
public interface Acceptor {
    /**
     * Returns true for a segment that is chosen.
     */
    boolean test(Flag segment);
}
