package unnamed;

/**
 * Tests on the texts of numbers.
 */
public final class NumberStrings {

    private NumberStrings() {
    }

    /** Whether the text of a number is that of a floating-point number: it has a decimal point or an exponent. */
    public static boolean isFloatingPoint(String text) {
        // Only checks that the characters are present; where they stand is not checked.
        return text.indexOf('.') >= 0 || text.indexOf('e') >= 0 || text.indexOf('E') >= 0;
    }
}
