/*
 * Abstract supplier of one int, which each subclass computes in value().
 */
package unnamed;

public abstract class IntValueSource
{
	public abstract int value();

}
