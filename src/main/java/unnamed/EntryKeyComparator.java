/*
 * Orders map entries by the string form of their keys, ignoring case, so keys differing only in
 * case compare as equal; the stored properties reference is never used by compare.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

public class EntryKeyComparator implements Comparator<Map.Entry<Object, Object>> {
    public final SortedProperties properties;

    @Override
    public int compare(Map.Entry<Object, Object> m1, Map.Entry<Object, Object> m2) {
        return m1.getKey().toString().compareToIgnoreCase(m2.getKey().toString());
    }

    public EntryKeyComparator(SortedProperties properties) {
        this.properties = properties;
    }
}
