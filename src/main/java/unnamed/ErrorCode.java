package unnamed;

/**
 * An error value, as a failed evaluation carries it.
 */
public interface ErrorCode extends ColorValue {

    /** A value of the wrong kind. */
    ErrorCode UNSUPPORTED = ErrorValue.INVALID_VALUE;

    /** A reference outside its area. */
    ErrorCode INVALID_FORMAT = ErrorValue.OUT_OF_RANGE;

    /** A result that is not a finite number. */
    ErrorCode BAD_CHECKSUM = new ErrorValue(36);
}
