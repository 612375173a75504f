package unnamed;

/**
 * A test of a value against a criterion.
 */
public interface TagLike extends CellPredicate<ColorValue> {
}
