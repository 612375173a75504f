package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 */
public final class SegmentNames {

    private SegmentNames() {
    }

    /**
     * Returns the argument's own toString; a null argument throws NullPointerException.
     */
    public static String nameOf(Object text) {
        return text.toString();
    }
}
