/*
 * Holds one shared integer constant: a default flag of zero.
 */
package unnamed;

public interface Constants2 {
	public static final int DEFAULT_FLAG = 0;
}
