/*
 * Reports a size, a length and whether the range is empty.
 */
package unnamed;

public interface SizedRange {

	public abstract int getSize();

	public abstract int getLength();

	public abstract boolean isEmpty();

}
