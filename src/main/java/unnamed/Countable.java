/*
 * An Equation that also reports an integer count.
 */
package unnamed;

public interface Countable extends Equation {
	public int count();
}
