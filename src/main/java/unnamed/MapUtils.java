/*
 * Null-tolerant helpers that build new HashMap copies, merge two maps or prefix keys; none changes
 * its input.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class MapUtils {
    public static <K, V> Map<K, V> copy(Map<K, V> map) {
        if (map == null) {
            return null;
        }
        Map<K, V> copy = new HashMap<K, V>();
        copy.putAll(map);
        return copy;
    }

    public static <K, V> Map<K, V> merge(Map<K, V> map1, Map<K, V> map2) {
        Map<K, V> result = null;
        // If either map is null or empty, a copy of the other is returned, so two null maps give
        // null. Otherwise map2 overrides map1, e.g. {a=1} and {a=2} give {a=2}.
        if (map1 == null || map1.size() == 0) {
            result = copy(map2);
        } else if (map2 == null || map2.size() == 0) {
            result = copy(map1);
        } else {
            result = copy(map1);
            result.putAll(map2);
        }
        return result;
    }

    public static <K, V> Map<String, V> prefixKeys(Map<K, V> map, String prefix) {
        if (map == null) {
            return null;
        }

        Map<String, V> copy = new HashMap<String, V>();
        for (Map.Entry<K, V> entry : map.entrySet()) {
            K key = entry.getKey();
            V val = entry.getValue();
            // Keys with the same toString collapse to one entry, e.g. 1 and "1" under prefix p
            // both become p.1.
            copy.put(prefix + '.' + key.toString(), val);
        }
        return copy;
    }
}
