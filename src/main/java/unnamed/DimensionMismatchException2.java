package unnamed;

/**
 * Exception thrown when two sizes that must be equal differ.
 */
public class DimensionMismatchException2 extends FormattedArgumentException2 {

    private static final long serialVersionUID = 1L;

    public DimensionMismatchException2(int size, int otherSize) {
        // The two sizes are the message's two arguments, in the order given.
        super(Messages4.DIMENSION_MISMATCH, new Object[] { Integer.valueOf(size), Integer.valueOf(otherSize) });
    }
}
