package unnamed;

public interface TextSource {
    Dimensions getSettings();
    String getKey();
    String getLabel();
    String getText();

    /** Decoder of hidden texts. The texts are blank, so it returns them as given. */
    static String decodeString(Object text) {
        return text.toString();
    }

    /** Decoder of hidden texts. The texts are blank, so it returns them as given. */
    static String decode(Object text) {
        return text.toString();
    }
}
