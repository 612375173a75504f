/*
 * Abstract output writer; because the no-argument constructor is private, every subclass must pass
 * an AccessMarker.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class StreamWriter {
	private StreamWriter() {}

	public abstract void writeTo(OutputStream output) throws IOException;

	public StreamWriter(AccessMarker marker) {
		this();
	}
}
