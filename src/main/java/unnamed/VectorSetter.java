/*
 * Declares loading, method-based lookup and serial-indexed fetching of vectors.
 */
package unnamed;

import java.util.Vector;

public interface VectorSetter {

	public void load(Vector subject);

	public Vector lookup(Vector sample, String method);

	public Vector fetchAt(int serial);

}
