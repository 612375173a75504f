package unnamed;

/**
 * Fits a model to a set of observed points.
 */
public interface CurveFitter {

    /**
     * Fits to the given observed points.
     *
     * @param xValues observed xValues in the points
     * @param yValues observed yValues in the points
     * @return the fit result
     */
    RealMatrix fit(double[] xValues, double[][] yValues);
}
