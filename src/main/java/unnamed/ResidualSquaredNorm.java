/*
 * Maps a point through a vector field, subtracts a fixed center from the result, and returns the
 * squared norm of that residual. The norm is weighted element by element when weights were given.
 * It is taken after applying a matrix when a RealMatrix was given, and it is plain otherwise. Each
 * constructor chooses one of these three cases by leaving the unused fields null.
 */
package unnamed;

public class ResidualSquaredNorm
        implements VectorFunction
{
    private final VectorField function;
    private final double[] center;
    /**
     * At most one of weights and transform is non-null; evaluate tests weights first.
     */
    private final double[] weights;
    private final RealMatrix transform;

    public double evaluate(
            double[] point)
            throws ValuesException
    {
        double[] newPoint = function.evaluate(point);
        // The field output length must equal the center length. Weights are checked against that
        // same length at construction, so their indices line up with the residual.
        if (newPoint.length != center.length)
            throw new ValuesException(point,
                    Messages4.DIMENSION_MISMATCH,
                    newPoint.length, center.length);
        for (int i = 0; i < newPoint.length; i++)
            newPoint[i] -= center[i];
        double sum = 0.0;
        if (weights != null)
        {
            // For example, residual (1, -2) with weights (3, 0.5) gives 3*1 + 0.5*4 = 5.
            for (int i = 0; i < newPoint.length; i++)
            {
                double x = newPoint[i];
                sum += weights[i] * x * x;
            }
        }
        else if (transform != null)
        {
            // The matrix is applied to the residual, and the squares of the mapped components are
            // summed.
            newPoint = transform.apply(newPoint);
            for (double x : newPoint)
                sum += x * x;
        }
        else
        {
            for (double x : newPoint)
                sum += x * x;
        }
        return sum;
    }

    public ResidualSquaredNorm(VectorField function, double[] center,
                               double[] weights)
            throws IllegalArgumentException
    {
        if (center.length != weights.length)
            throw MessageFormatter.newIllegalArgument(
                    Messages4.DIMENSION_MISMATCH, center.length,
                                                                weights.length);
        this.function = function;
        // The center and weights are cloned, so later changes to the caller's arrays do not affect
        // results.
        this.center = center.clone();
        this.weights = weights.clone();
        this.transform = null;
    }

    public ResidualSquaredNorm(VectorField function, double[] center,
                               RealMatrix transform)
            throws IllegalArgumentException
    {
        if (center.length != transform.getDimension())
            throw MessageFormatter.newIllegalArgument(
                    Messages4.DIMENSION_MISMATCH, center.length,
                                                                transform.getDimension());
        this.function = function;
        this.center = center.clone();
        this.weights = null;
        // Stores the result of getTransform rather than the matrix itself. The matrix dimension
        // was checked against the center length above.
        this.transform = transform.getTransform();
    }

    public ResidualSquaredNorm(VectorField function, double[] center)
    {
        this.function = function;
        this.center = center.clone();
        this.weights = null;
        this.transform = null;
    }
}
