package unnamed;

/**
 * Holder of the decoder of hidden texts that DurationFormat calls. The texts are blank, so it
 * returns them as given.
 */
public class ObserverKey {

    public static String decode(Object text) {
        return text.toString();
    }
}
