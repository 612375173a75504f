/*
 * Declares an int-returning read plus position and available queries for implementers.
 */
package unnamed;

public interface ByteSource2
{
	public abstract int read();

	public abstract int position();

	public abstract int available();
}
