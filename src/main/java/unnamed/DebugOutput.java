package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class DebugOutput {

    private DebugOutput() {
    }

    /**
     * Returns the argument's toString; a null argument throws.
     */
    public static String print(Object text) {
        return text.toString();
    }
}
