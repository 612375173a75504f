package unnamed;

/**
 * A matrix of real numbers.
 */
public interface RealMatrix {

    /** The entry in the given row and column. */
    double getEntry(int row, int column);

    /** The product of this matrix and the column vector. */
    double[] apply(double[] vector);

    /** The number of columns. */
    int getDimension();

    /** A copy of this matrix. */
    RealMatrix getTransform();
}
