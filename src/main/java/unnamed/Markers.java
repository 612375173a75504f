package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class Markers {

    /** The value of an argument left out of a call. */
    public static final ColorValue DEFAULT = BlankValue.INSTANCE;

    private Markers() {
    }

    public static String unscramble(Object text) {
        return text.toString();
    }
}
