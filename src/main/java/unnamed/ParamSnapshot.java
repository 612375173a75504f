/*
 * Holds four public mutable values, a scale, an index, a count and an enabled flag, and has no
 * behaviour.
 */
package unnamed;

public class ParamSnapshot {
	public float	scale;
	public int		index;
	public int		count;
	public boolean	enabled;
}
