package solvazo.photo;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class PhotoStrings {

    private PhotoStrings() {
    }

    public static String decode(Object text) {
        // A null text throws NullPointerException.
        return text.toString();
    }
}
