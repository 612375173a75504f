package unnamed;

/**
 * An encoder that brings a text to its normal form ({@link StringComparator}, {@link TextNormalizer}).
 */
public interface TextConverter extends StringEncoder {

    /**
     * Returns the text in its normal form for the implementing classes named above.
     */
    String normalize(String text);
}
