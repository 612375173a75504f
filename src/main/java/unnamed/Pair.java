/*
 * Holds two untyped public values with no behaviour of its own.
 */
package unnamed;

public class Pair
{
	public Object first;
	public Object second;
}
