package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A table of the tags of a directory of image metadata ({@link RandomAccessSource}), one for
 * each name, as {@link ImageTags} and {@link Directory3} use it.
 */
public class TagDescriptor extends RandomAccessSource {

    private static final Map<String, TagDescriptor> TABLES = new HashMap<String, TagDescriptor>();

    private TagDescriptor() {
    }

    /** The table of the given name; it is made the first time it is asked for. */
    public static synchronized TagDescriptor of(String name) {
        TagDescriptor table = TABLES.get(name);
        if (table == null) {
            table = new TagDescriptor();
            TABLES.put(name, table);
        }
        return table;
    }

    /** Defines a tag, as {@link #define}; returns the key of its value in a directory. */
    public Object with(int code, String name) {
        return define(code, name);
    }
}
