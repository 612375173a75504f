package unnamed;

/**
 * Contract that exposes a set of values, a matrix, a vector, weights and a norm.
 */
public interface VectorSource {

    double[] getValues();

    double[][] getMatrix();
    double[] getVector();
    double[] getWeights();

    double getNorm();

}
