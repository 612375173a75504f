package unnamed;

/**
 * Maps a value through {@link IntMapping} after truncating it to an int.
 */
public final class IntegerMapFunction extends ValueMapping {
	@Override
	public double evaluate(final double v) {
		return IntMapping.map((int) v);
	}
}
