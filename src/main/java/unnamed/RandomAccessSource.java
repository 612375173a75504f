package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A table of the tags of a directory of image metadata ({@link BaseDirectory}), found by its
 * name: each tag is defined by its number and name, and the key under which a directory holds
 * the tag's value is its number.
 */
public class RandomAccessSource {

    private static final Map<String, RandomAccessSource> TABLES = new HashMap<String, RandomAccessSource>();

    private final Map<Integer, String> names = new HashMap<Integer, String>();

    protected RandomAccessSource() {
    }

    /** The table of the given name; it is made the first time it is asked for. */
    public static synchronized RandomAccessSource forName(String name) {
        RandomAccessSource table = TABLES.get(name);
        if (table == null) {
            table = new RandomAccessSource();
            TABLES.put(name, table);
        }
        return table;
    }

    /** Defines a tag; returns the key of its value in a directory. */
    public synchronized Object define(int code, String name) {
        Integer key = Integer.valueOf(code);
        names.put(key, name);
        return key;
    }
}
