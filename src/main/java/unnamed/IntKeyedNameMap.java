/*
 * Raw HashMap from integer IDs to names; registering an ID again replaces its name, and unknown
 * IDs give null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class IntKeyedNameMap {
    public Map entries = new HashMap(5);

    public String getName(int id) {
        return (String) entries.get(id);
    }

    public void register(final String name, final int resourceID) {
        entries.put(resourceID, name);
    }
}
