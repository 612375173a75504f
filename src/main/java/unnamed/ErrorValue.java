package unnamed;

/**
 * An error value of the expression language, known by its spreadsheet error code.
 */
public final class ErrorValue implements ErrorCode, RectError {

    /** A value of the wrong kind. */
    public static final ErrorValue INVALID_VALUE = new ErrorValue(15);

    /** A text that does not read as a number. */
    public static final ErrorValue NOT_NUMERIC = INVALID_VALUE;

    /** A reference outside its area. */
    public static final ErrorValue OUT_OF_RANGE = new ErrorValue(23);

    /** An argument that could not be evaluated. */
    public static final ErrorValue BAD_ARGUMENT = OUT_OF_RANGE;

    /** A value that no entry matches. */
    public static final ErrorValue NO_MATCH = new ErrorValue(42);

    private final int code;

    /**
     * The constructor is package-private, and no equals is defined here, so values compare by
     * identity. An alias such as NOT_NUMERIC is the same object as INVALID_VALUE.
     */
    ErrorValue(final int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
