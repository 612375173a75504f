package unnamed;

/**
 * Error values returned by the numeric and text functions.
 */
public final class ErrorValues {

    /**
     * These three names share one instance, so they cannot be told apart.
     */
    public static final ErrorValue INVALID_VALUE = ErrorValue.INVALID_VALUE;

    public static final ErrorValue RANGE_ERROR = ErrorValue.INVALID_VALUE;

    public static final ErrorValue INVALID = ErrorValue.INVALID_VALUE;

    /** A division by zero (#DIV/0!). */
    public static final ErrorValue DIVIDE_ERROR = new ErrorValue(7);

    private ErrorValues() {
    }
}
