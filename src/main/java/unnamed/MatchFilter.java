package unnamed;

/**
 * A test of a value.
 */
public abstract class MatchFilter implements CellPredicate<ColorValue> {
}
