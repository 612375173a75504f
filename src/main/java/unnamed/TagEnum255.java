package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A coded value of TIFF tag 255.
 */
public class TagEnum255 extends LabeledValue2 {

    private static final long serialVersionUID = 1L;

    private static final Map<Integer, TagEnum255> values = new HashMap<>();

    private TagEnum255(int code, String description) {
        super(code, description);
    }

    /**
     * @return the value of the given code; the same code gives the same value
     */
    public static synchronized TagEnum255 fromCode(int code) {
        TagEnum255 value = values.get(code);
        if (value == null) {
            // A new code gets a value with an empty description; the map keeps every code asked
            // for and never shrinks.
            value = new TagEnum255(code, "");
            values.put(code, value);
        }
        return value;
    }
}
