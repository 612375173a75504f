package unnamed;

/**
 * Decoder of hidden texts (the texts are blank, so it returns them as given), and the exception
 * thrown where a text is no valid value, such as a date ({@link CalendarDateTime}).
 */
public final class FlagException extends Exception {

    private static final long serialVersionUID = 1L;

    public FlagException(String message) {
        super(message);
    }

    public static String decode(Object text) {
        // Returns the text's own string form; a null text throws NullPointerException.
        return text.toString();
    }

    public static String unscramble(Object text) {
        // Same as decode: the text's string form, with NullPointerException on null.
        return text.toString();
    }
}
