/*
 * Single-method contract that builds a FittedModel from x, y and a 2D data array, or throws
 * FittingException.
 */
package unnamed;

public interface Fitter {
    public FittedModel fit(double[] x, double[] y, double[][] data) throws FittingException;
}
