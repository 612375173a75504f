package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A named set of tags: each tag number is defined once with its name. The sets are kept by name, so a
 * tag read back from a stream finds its set again. Every set can describe the fields of a TIFF stream
 * ({@link RandomAccessSource}), as {@link ImageTags}, {@link TagDirectory2} and the tag tables of the
 * TIFF, EXIF and IPTC directories use it.
 */
public class TagDescriptor {

    private static final Map<String, TagDescriptor> descriptors = new HashMap<>();

    private final String name;
    private final Map<Integer, String> tagNames = new HashMap<>();

    TagDescriptor(String name) {
        this.name = name;
    }

    /**
     * Returns the set of the given name, creating it on first use.
     */
    public static synchronized TagDescriptor of(String name) {
        // Lookup and creation share the class lock, so two threads asking for a new name get one
        // set.
        TagDescriptor descriptor = descriptors.get(name);
        if (descriptor == null) {
            // Every new set is a RandomAccessSource, whatever its name.
            descriptor = new RandomAccessSource(name);
            descriptors.put(name, descriptor);
        }
        return descriptor;
    }

    public static TagDescriptor forName(String name) {
        return of(name);
    }

    public static TagDescriptor create(String name) {
        return of(name);
    }

    public static TagDescriptor fromName(String name) {
        return of(name);
    }

    /**
     * Defines a tag of this set and returns the key under which directories hold its value.
     */
    public synchronized Object define(int tag, String tagName) {
        tagNames.put(tag, tagName);
        // The key is only the tag number, so the same number in two sets gives equal keys;
        // redefining replaces the name.
        return Integer.valueOf(tag);
    }

    public Object withEntry(int tag, String tagName) {
        return define(tag, tagName);
    }

    public Object with(int tag, String tagName) {
        return define(tag, tagName);
    }

    public synchronized String getTagName(int tag) {
        // An undefined tag gives null.
        return tagNames.get(tag);
    }

    public String getName(int tag) {
        return getTagName(tag);
    }

    public String getName() {
        return name;
    }
}
