/*
 * Loader whose encode ignores the resource name. It wraps the byte array in a stream, opens a
 * ResourceReader on it with argument 77 and reads one section identified by two decoded strings.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class NamedLoader extends OutputPropertyKeys {
	@Override
	public void encode(String resourceName, byte[] data) throws LookupException, IOException{
		ResourceReader si = new ResourceReader(new ByteArrayInputStream(data), 77);
		si.readSection(FlagException.decode(""), KeyText.decode(""));
	}

	public NamedLoader(String n, int state) {
		super(n, state);
	}

}
