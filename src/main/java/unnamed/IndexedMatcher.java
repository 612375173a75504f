package unnamed;

/**
 * Matches indexed colours by their offset from the index passed in the constructor.
 */
public final class IndexedMatcher extends AbstractTag {

	private final int index;

	public IndexedMatcher(final int index, final FilterContext info) {
		super(info);

		this.index = index;
	}

	@Override
	public boolean matches(final ColorValue color) {
		if (color instanceof IndexedColor) {
			final int colorIndex = ((IndexedColor)color).getIndex();
			return testBits(colorIndex - index);
		}

		return false;
	}

	@Override
	public String getName5() {
		return StringDecoder.nameOf(index);
	}
}
