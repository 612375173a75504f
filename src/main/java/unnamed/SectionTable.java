package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public class SectionTable {

    /**
     * Returns the argument's own toString; a null argument throws NullPointerException.
     */
    public static String xorDecode(Object text) {
        return text.toString();
    }
}
