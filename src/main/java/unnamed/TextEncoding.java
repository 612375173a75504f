package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A coded value of TIFF tag 274.
 */
public class TextEncoding extends LabeledValue2 {

    private static final long serialVersionUID = 1L;

    private static final Map<Integer, TextEncoding> values = new HashMap<>();

    private TextEncoding(int code, String description) {
        super(code, description);
    }

    /**
     * @return the value of the given code; the same code gives the same value
     */
    public static synchronized TextEncoding fromCode(int code) {
        TextEncoding value = values.get(code);
        if (value == null) {
            value = new TextEncoding(code, "");
            values.put(code, value);
        }
        return value;
    }
}
