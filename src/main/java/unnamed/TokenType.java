/*
 * Defines eight shared TokenType constants, each built from two decoded strings, and maps an input
 * string to one of them. trimOrNull tests the input against eight decoded strings in a fixed order
 * with equalsTrimmed and returns the constant paired with the first match. If none matches, it
 * wraps the input in a new instance, so it never returns null.
 */
package unnamed;

/**
 * Token type.
 *
 */
public class TokenType extends LabeledValue2 {

    public static final TokenType kindZero = new TokenType(LabelResolver.decode(""), ItemSet.xorDecode(""));
    public static final TokenType kindOne = new TokenType(LabelResolver.decode(""), ItemSet.xorDecode(""));
    public static final TokenType kindTwo = new TokenType(LabelResolver.decode(""), ItemSet.xorDecode(""));
    public static final TokenType kindThree = new TokenType(LabelResolver.decode(""), ItemSet.xorDecode(""));
    public static final TokenType kindFour = new TokenType(LabelResolver.decode(""), ItemSet.xorDecode(""));
    public static final TokenType kindFive = new TokenType(LabelResolver.decode(""), ItemSet.xorDecode(""));
    public static final TokenType kindSix = new TokenType(LabelResolver.decode(""), ItemSet.xorDecode(""));
    public static final TokenType kindSeven = new TokenType(LabelResolver.decode(""), ItemSet.xorDecode(""));

    /**
     * Matched inputs return the shared constant, so identity comparison against a constant works.
     * Unmatched inputs get a new object on each call, so two lookups of the same unknown string
     * return different instances.
     */
    public static TokenType trimOrNull(String value) {
        if (equalsTrimmed(value, ItemSet.xorDecode(""))) {
            return kindZero;
        }
        if (equalsTrimmed(value, LabelResolver.decode(""))) {
            return kindOne;
        }
        if (equalsTrimmed(value, ItemSet.xorDecode(""))) {
            return kindTwo;
        }
        if (equalsTrimmed(value, LabelResolver.decode(""))) {
            return kindThree;
        }
        if (equalsTrimmed(value, ItemSet.xorDecode(""))) {
            return kindFour;
        }
        if (equalsTrimmed(value, LabelResolver.decode(""))) {
            return kindFive;
        }
        if (equalsTrimmed(value, ItemSet.xorDecode(""))) {
            return kindSix;
        }
        if (equalsTrimmed(value, LabelResolver.decode(""))) {
            return kindSeven;
        }
        return new TokenType(value, ItemSet.xorDecode(""));
    }

    private TokenType(String[] values, String name) {
        super(values, name);
    }

    /**
     * Private, so instances come only from the constants and trimOrNull.
     */
    private TokenType(String value, String name) {
        super(value, name);
    }
}
