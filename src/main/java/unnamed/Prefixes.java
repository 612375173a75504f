package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 * <p>
 * An instance is the size of a directory block of a compound document, counted in entries, as
 * {@link PartitionWriter} takes it.
 */
public final class Prefixes {

    private final int size;

    /** @param size the number of directory entries a block holds */
    public Prefixes(int size) {
        this.size = size;
    }

    public static String decode(Object text) {
        // Throws NullPointerException on null text, since toString is called on it.
        return text.toString();
    }

    public static String prefix(Object text) {
        // Throws NullPointerException on null text as well.
        return text.toString();
    }

    /** The number of directory entries a block holds. */
    public int size() {
        return size;
    }
}
