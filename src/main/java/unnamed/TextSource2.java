package unnamed;

/**
 * Gives the text that a {@link BoundedTextBuffer} starts both of its strings with.
 */
public interface TextSource2 {

    /**
     * The same text begins both strings of the buffer.
     */
    String F();
}
