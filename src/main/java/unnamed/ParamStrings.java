package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class ParamStrings {

    private ParamStrings() {
    }

    /**
     * Throws NullPointerException on null; otherwise returns the argument's toString.
     */
    public static String decode(Object text) {
        return text.toString();
    }
}
