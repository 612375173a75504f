package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A default implementation of a {@link NameLookup} which is constructed from a pair
 * of arrays of keys and values indexed parallely.
 *
 */
public final class NamedEntryMap implements NameLookup {

  private final Map<String, Definition> entries;

  /**
   * Constructs a new lookup table based on a key and value array.
   */
  public NamedEntryMap(String[] keys, Definition[] values) {
    final int length = keys.length;
    if (values.length != length) {
      throw new IllegalArgumentException(EncodedStrings.decode(""));
    }
    Map<String, Definition> m = new HashMap<String, Definition>((length * 3) / 2);
    for (int i = 0; i < values.length; i++) {
      m.put(keys[i], values[i]);
    }
    entries = m;
  }

  /**
   * Gets the definition of a lookup key.
   */
  public Definition find(String name) {
    return entries.get(name);
  }

}
