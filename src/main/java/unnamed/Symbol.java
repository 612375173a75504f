/*
 * Labeled values keyed by an int, with shared constants for 0 and 1.
 */
package unnamed;

public class Symbol extends LabeledValue2 {
    public static final Symbol ZERO = new Symbol(0, TextSource.decode(""));
    public static final Symbol ONE = new Symbol(1, ByteBufferBase.decode(""));

    /**
     * For 0 and 1 it returns the shared ZERO or ONE, so == works for them. Any other int creates a
     * new instance on every call.
     */
    public static Symbol of(int i) {
        if (i == 0) return ZERO;
        else if (i == 1) return ONE;
        else
            return new Symbol(i, ByteBufferBase.decode(""));
    }

    private Symbol(int intVale, String s) {
        super(intVale, s);
    }
}
