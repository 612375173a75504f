package unnamed;

/**
 * A function of a vector whose value is a vector.
 */
public interface VectorField {

    /**
     * Takes a point's coordinates and gives the vector's components there.
     */
    double[] evaluate(double[] point) throws ValuesException;
}
