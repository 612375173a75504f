package unnamed;

import java.util.HashMap;

/**
 * Gives each thread its own map of loaded message bundles.
 */
public class CacheInitializer extends ThreadLocal {
    @Override
    protected Object initialValue() {
        // Each thread gets a fresh map on its first get, so threads never share bundles.
        return new HashMap();
    }
}
