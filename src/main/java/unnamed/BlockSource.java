package unnamed;

/**
 * A source of values addressed by position.
 */
public interface BlockSource {
}
