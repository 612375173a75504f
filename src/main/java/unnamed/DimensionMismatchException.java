/*
 * Exception that records an expected size and an actual size. Both values are kept in fields for
 * the getters and are also passed to the base exception as message arguments.
 */
package unnamed;

/**
 * Exception to be thrown when two sizes differ.
 */
public class DimensionMismatchException extends BaseException {
    private static final long serialVersionUID = -1316089546353786411L;

    private final int         expectedSize;

    private final int         actualSize;

    public int getExpectedSize() {
        return expectedSize;
    }

    public int getActualSize() {
        return actualSize;
    }

    public DimensionMismatchException(int expected, int actual) {
        // The message is built from DIMENSION_MISMATCH with the expected size first and the actual
        // size second.
        super(ErrorCodes.DIMENSION_MISMATCH, expected, actual);
        this.expectedSize = expected;
        this.actualSize = actual;
    }
}
