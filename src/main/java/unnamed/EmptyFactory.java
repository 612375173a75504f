package unnamed;

/**
 * Returns the same colour for every position.
 */
public final class EmptyFactory extends ColorSource {

	@Override
	public ColorValue getNone(final int x, final int y) {
		return ColorConstants.NONE;
	}
}
