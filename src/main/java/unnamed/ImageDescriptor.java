package unnamed;

/**
 * Holds the decoder of hidden texts that the files call on this name. The texts are blank, so it
 * returns them as given.
 */
public class ImageDescriptor {

    /**
     * Returns text.toString(), as text() does; a null text throws NullPointerException.
     */
    public static String decode(Object text) {
        return text.toString();
    }

    public static String text(Object text) {
        return text.toString();
    }
}
