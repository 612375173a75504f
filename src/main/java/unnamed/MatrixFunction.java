package unnamed;

/**
 * A function of a vector whose value is a matrix.
 */
public interface MatrixFunction {

    /**
     * Gives the matrix value of the function at the given point.
     */
    double[][] computeValues(double[] point) throws ValuesException, IllegalArgumentException;
}
