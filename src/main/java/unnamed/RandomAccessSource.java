package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A table of the tags of a directory of image metadata ({@link BaseDirectory}), found by its
 * name: each tag is defined by its number and name, and the key under which a directory holds
 * the tag's value is its number. The tables are made as {@link TagDescriptor}s, one for each name.
 */
public class RandomAccessSource {

    private final Map<Integer, String> names = new HashMap<Integer, String>();

    protected RandomAccessSource() {
    }

    /** The table of the given name, as {@link TagDescriptor#of} gives it. */
    public static RandomAccessSource forName(String name) {
        return TagDescriptor.of(name);
    }

    /** Defines a tag; returns the key of its value in a directory. */
    public synchronized Object define(int code, String name) {
        Integer key = Integer.valueOf(code);
        names.put(key, name);
        return key;
    }
}
