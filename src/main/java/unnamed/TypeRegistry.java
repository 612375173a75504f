/*
 * Indexes the TYPES entries by id when the class loads. forId returns the registered entry and
 * falls back to ComponentInfo.forId for ids that are not listed.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class TypeRegistry implements Lookup {
    private static final Map byId = new HashMap();
    static {
    	for(int i = 0; i<TYPES.length; i++) {
    		final ComponentInfo type = TYPES[i];
    		Number number = new Integer(type.id);
    		// A later entry with the same id replaces an earlier one.
    		byId.put(number, type);
    	}
    }
    
    public static final ComponentInfo forId(int id) {
    	final Integer key = new Integer(id);
    	if(!byId.containsKey(key)) {
    		return ComponentInfo.forId(id);
    	}
    	return (ComponentInfo)byId.get(key);
    }
}
