/*
 * Deprecated interface that adds to Equation a count() query and an add(int, double) operation.
 */
package unnamed;

@Deprecated
public interface Accumulator extends Equation {

	public int count();

	public void add(int i, double d);

}
