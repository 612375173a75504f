/*
 * Contract for types that report a name string and an integer count.
 */
package unnamed;

public interface Labelled {
	public String getName();
	public int getCount();

}
