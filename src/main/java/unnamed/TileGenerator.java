package unnamed;

/**
 * Creates and places elements of type T.
 */
public interface TileGenerator<T extends Arithmetic<?>> {
	/**
	 * Fills using the given six integer settings.
	 */
	void fill(final int stride, final int rows, final int halted, final int tla, final int offset, final int cycle);
	
	/**
	 * Creates a new element.
	 * @return A new element.
	 */
	T create();
	
	/**
	 * Places an element at the given position.
	 * @param l The first coordinate.
	 * @param m The second coordinate.
	 * @param k The element to place.
	 * @return The resulting element.
	 * @throws FormattedArgumentException2 If the element cannot be placed.
	 */
	T place(final int l, final int m, final T k) throws FormattedArgumentException2;
}
