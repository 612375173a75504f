package unnamed;

/**
 * A source of values by row and column; see {@link LevelResolver}.
 */
public interface ValueSource2 {
}
