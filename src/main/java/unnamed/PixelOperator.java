package unnamed;

/**
 * The test that decides which values a count takes in.
 */
public interface PixelOperator extends CellPredicate<ColorValue> {
}
