/*
 * Labeled int values whose of() factory returns the shared ZERO or ONE instance for 0 and 1 and a
 * new instance for any other int. Both constructors are private, so outside code gets instances
 * only through of() and the two constants.
 */
package unnamed;

/**
 * Represents a labeled int value.
 *
 */
public class CachedIntValue extends LabeledValue2 {

    public static final CachedIntValue ZERO = new CachedIntValue(0, "");
    public static final CachedIntValue ONE = new CachedIntValue(1, LabelText.decode(""));

    private CachedIntValue(int[] value, String label) {
        super(value, label);
    }

    private CachedIntValue(int value, String label) {
        super(value, label);
    }

    public static CachedIntValue of(int value) {
        if (intsEqual(value, 0)) {
            return ZERO;
        }
        if (intsEqual(value, 1)) {
            return ONE;
        }
        return new CachedIntValue(value, ValueLabels.decode(""));
    }
}
