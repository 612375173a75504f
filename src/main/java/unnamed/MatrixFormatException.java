package unnamed;

/**
 * Exception thrown when a matrix is not a rotation matrix (wrong size, a reflection, or not orthonormal
 * enough to be made so).
 */
public class MatrixFormatException extends BaseException {
    private static final long serialVersionUID = 1L;

    public MatrixFormatException(MessagePattern pattern, Object... arguments) {
        // The pattern and arguments pass to BaseException unchanged.
        super(pattern, arguments);
    }
}
