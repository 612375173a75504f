package solvazo.photo;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class PhotoText {

    private PhotoText() {
    }

    public static String decode(Object text) {
        // Returns toString; a null text throws NullPointerException.
        return text.toString();
    }

    public static String decodeString(Object text) {
        return text.toString();
    }
}
