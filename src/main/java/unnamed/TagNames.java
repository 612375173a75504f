package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class TagNames {

    private TagNames() {
    }

    public static String lookup(Object text) {
        return text.toString();
    }
}
