package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A coded value of TIFF tag 50941.
 */
public class TagEnum50941 extends LabeledValue2 {

    private static final long serialVersionUID = 1L;

    private static final Map<Integer, TagEnum50941> values = new HashMap<>();

    private TagEnum50941(int code, String description) {
        super(code, description);
    }

    /**
     * @return the value of the given code; the same code gives the same value
     */
    public static synchronized TagEnum50941 fromCode(int code) {
        // The map keeps one instance per code, so equal codes give the identical object; the lock
        // stops two threads making two.
        TagEnum50941 value = values.get(code);
        if (value == null) {
            value = new TagEnum50941(code, "");
            values.put(code, value);
        }
        return value;
    }
}
