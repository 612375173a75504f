package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A coded value of TIFF tag 50970.
 */
public class TagEnum50970 extends LabeledValue2 {

    private static final long serialVersionUID = 1L;

    private static final Map<Integer, TagEnum50970> values = new HashMap<>();

    private TagEnum50970(int code, String description) {
        super(code, description);
    }

    /**
     * @return the value of the given code; the same code gives the same value
     */
    public static synchronized TagEnum50970 fromCode(int code) {
        // One instance per code is kept, so values of equal codes are the same object; the lock
        // keeps concurrent callers from creating duplicates.
        TagEnum50970 value = values.get(code);
        if (value == null) {
            value = new TagEnum50970(code, "");
            values.put(code, value);
        }
        return value;
    }
}
