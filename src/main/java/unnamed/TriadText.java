package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class TriadText {

    private TriadText() {
    }

    public static String lookup(Object text) {
        // A null text throws NullPointerException; anything else gives its toString.
        return text.toString();
    }
}
