package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A coded value of TIFF tag 274, the orientation. In {@link #ENCODING_6} the stored row 0 is the right side of
 * the picture and column 0 its top; in {@link #ENCODING_8} row 0 is the left side and column 0 the bottom.
 */
public class TextEncoding extends LabeledValue2 {

    private static final long serialVersionUID = 1L;

    /**
     * Declared before the constants: static fields initialize in order, so the map exists when
     * fromCode builds them.
     */
    private static final Map<Integer, TextEncoding> values = new HashMap<>();

    /**
     * Made through fromCode, so a later lookup of 6 or 8 returns these same instances.
     */
    public static final TextEncoding ENCODING_6 = fromCode(6);

    public static final TextEncoding ENCODING_8 = fromCode(8);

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

    /**
     * @return the code
     */
    public int intValue() {
        return getValue();
    }
}
