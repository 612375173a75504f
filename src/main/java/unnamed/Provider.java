/*
 * A DoubleFunction2 that also returns a DoubleFunction2 through getFunction.
 */
package unnamed;

public interface Provider extends DoubleFunction2 {

	public abstract DoubleFunction2 getFunction();

}
