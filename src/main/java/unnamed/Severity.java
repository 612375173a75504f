/*
 * Maps integer codes to labeled severity instances, returning the shared constants for 0, 1 and 2
 * and a new instance for any other code.
 */
package unnamed;

public class Severity extends LabeledValue2 {

    private Severity(int code, String label) {
        super(code, label);
    }

    /**
     * Codes other than 0 to 2 are not cached, so an identity comparison against the constants
     * works only for those three codes.
     */
    public static Severity fromCode(int code) {
        if (code == 0)
            return ZERO;
        if (code == 1)
            return ONE;
        if (code == 2)
            return TWO;
        return new Severity(code, IntArrayUtils.xorDecode(""));
    }

    public static final Severity ZERO = new Severity(0, "");
    public static final Severity ONE = new Severity(1, ImageDescriptor.decode(""));
    public static final Severity TWO = new Severity(2, IntArrayUtils.xorDecode(""));

}
