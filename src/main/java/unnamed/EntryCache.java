package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Cache of entry groups by key
 */
public final class EntryCache {

	private Map<GroupKey, SettingsStore> entries = new HashMap<GroupKey, SettingsStore>();

	/**
	 * Find a cached entry group.
	 * 
	 * @param key - the key to look up
	 * @return the cached group, or null
	 */
	public SettingsStore lookup(final GroupKey key) {
		return entries.get(key);
	}

	/**
	 * Store a cache result
	 * 
	 * @param k - the key
	 * @param ec - the entry group
	 */
	public void store(final GroupKey k, final SettingsStore ec) {
		entries.put(k, ec);
	}

	/**
	 * Remove everything from cache
	 */
	public void clearAll() {
		entries.clear();
	}

	/**
	 * Remove the entry group for a key
	 */
	public void evict(final GroupKey key) {
		entries.remove(key);
	}
}
