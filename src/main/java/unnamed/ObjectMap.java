/*
 * Stores references by name in a HashMap. Externalizable writes and reads the whole map as a
 * single object.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashMap;
import java.util.Map;

public class ObjectMap extends AbstractStore implements Externalizable {
	private static final long SERIAL_VERSION = 1L;
	
	private Map entries = new HashMap();
	
	@Override
	public AbstractReference get(String name) {
		
		// Returns null for names that have never been put.
		return (AbstractReference) this.entries.get(name);
	}

	public void readExternal(ObjectInput input) throws IOException,
			ClassNotFoundException {
		// Replaces the current entries with the map that writeExternal wrote.
		this.entries = (Map) input.readObject();
	}

	@Override
	public AbstractReference put(String name, AbstractReference accessor) {
		// Returns the reference previously stored under the name, or null if there was none.
		return (AbstractReference) this.entries.put(name, accessor);
	}

	public void writeExternal(ObjectOutput output) throws IOException {
		
		output.writeObject(this.entries);
	}
}
