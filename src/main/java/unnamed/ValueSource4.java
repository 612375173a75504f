package unnamed;

/**
 * The source side of a {@link Mapping}.
 */
public interface ValueSource4 {
}
