package unnamed;

/**
 * The two elements that {@link DefaultContext} and {@link SingletonSerializer} hand out.
 */
public enum Side {
    LEFT,
    RIGHT
}
