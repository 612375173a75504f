package unnamed;

/**
 * A side: the two elements that {@link DefaultContext} and {@link SingletonSerializer} hand out, and where a
 * {@link Line} finds a point (on it, behind it, in front of it).
 */
public enum Side {
    /**
     * LEFT and RIGHT are the two handed-out elements; the last three are the places a Line finds.
     */
    LEFT,
    RIGHT,
    ON,
    BEHIND,
    IN_FRONT
}
