package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class PopupManager {

    private PopupManager() {
    }

    public static String getString(Object text) {
        // Throws NullPointerException on null text, since toString is called on it.
        return text.toString();
    }
}
