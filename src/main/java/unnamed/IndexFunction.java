package unnamed;

/**
 * Bi-dimensional index function.
 */
public interface IndexFunction extends IndexMapping {

	/**
	 * Reverse lookup. Looks up index value, which address given element.
	 * 
	 * @param i
	 *            vertical position
	 * @param j
	 *            horizontal position
	 * @param def
	 *            default value, if nothing found
	 * 
	 * @return index value
	 */
	public int lookupIndex(int i, int j, int def);

	/**
	 * Derives element for given index value
	 * 
	 * @param index
	 *            index value
	 * @param elem
	 *            element
	 * @param def
	 *            default value, if nothing found
	 * @return derived value
	 */
	public int indexOf(int index, int elem, int def);

	/**
	 * Checks whether given position within dimension is valid.
	 * 
	 * @param i
	 *            vertical position
	 * @param j
	 *            horizontal position
	 * @return true - valid position, false - invalid position
	 */
	public boolean isValid(int i, int j);

	/**
	 * Derives output sink element describing same given index value.
	 * 
	 * @param index
	 *            index value
	 * @param out
	 *            default output sink, if nothing found
	 * @return output sink describing this index position
	 */
	public OutputSink derive(int index, OutputSink out);

}
