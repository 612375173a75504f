package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class ReplacementStrings {

    /**
     * A private constructor, so no instances; use the static method.
     */
    private ReplacementStrings() {
    }

    public static String unscramble(Object text) {
        // Null text throws NullPointerException; any other object gives its own toString.
        return text.toString();
    }
}
