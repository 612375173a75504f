/*
 * Describes a resource by type, path, text metadata and id. It can open the content as a stream,
 * which may fail with FileNotFoundException.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.InputStream;

public interface ResourceDescriptor {

	public Class getType();
	public String getPath2();

	public String getTitle();

	public String getDescription();

	public String getVersion();

	public String getAuthor();

	public void reset();

	public String getId();

	public InputStream openStream() throws FileNotFoundException;
}
