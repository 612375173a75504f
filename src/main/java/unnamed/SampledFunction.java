/*
 * Sampled function with per-row values and derivatives, point and weight matrices, knots and
 * scale.
 */
package unnamed;

public interface SampledFunction {
    double valueAt(int row);

    MatrixSolver2 getBounds();

    RealMatrix getPoints();

    double derivativeAt(int row);

    RealMatrix getWeights();

    double[] getValues();

    RealMatrix getRawPoints();

    Matrix getSegment(int row);

    double getScale();

    double[] getKnots();
}
