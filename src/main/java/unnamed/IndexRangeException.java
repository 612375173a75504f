package unnamed;

/**
 * Exception invoked when a numeral index is beyond acceptable bounds.
 */
public class IndexRangeException extends FormattedException {

    private static final long serialVersionUID4 = 8996207526636673730L;

    /**
     * @param index Faulty index
     * @param max Upper bound for legal numeral indices.
     */
    public IndexRangeException(int index, int max) {
        super(Messages4.INDEX_OUT_OF_RANGE,
              Integer.valueOf(index),
              Integer.valueOf(max));
    }
}
