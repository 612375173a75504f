package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A coded value of TIFF tag 262.
 */
public class TagEnum262 extends LabeledValue2 {

    private static final long serialVersionUID = 1L;

    private static final Map<Integer, TagEnum262> values = new HashMap<>();

    private TagEnum262(int code, String description) {
        super(code, description);
    }

    /**
     * @return the value of the given code; the same code gives the same value
     */
    public static synchronized TagEnum262 fromCode(int code) {
        TagEnum262 value = values.get(code);
        if (value == null) {
            // A new code gets a value with an empty description; the map keeps every code ever
            // asked for.
            value = new TagEnum262(code, "");
            values.put(code, value);
        }
        return value;
    }

    /**
     * @return the code of the value
     */
    public int getCode() {
        // The code is the int that was given to fromCode.
        return getValue();
    }
}
