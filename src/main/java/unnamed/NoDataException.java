package unnamed;

/**
 * Thrown when an operation gets no data to work on.
 */
public class NoDataException extends FormattedArgumentException2 {

    private static final long serialVersionUID = 1L;

    public NoDataException(MessagePattern pattern) {
        // Passes an empty argument array, so the pattern has no values to fill in.
        super(pattern, new Object[0]);
    }
}
