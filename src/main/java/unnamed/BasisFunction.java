package unnamed;

/**
 * A function of x with parameters that a curve fitter adjusts.
 */
public interface BasisFunction {

    /** @return the value at x for the parameters */
    double evaluate(double x, double[] parameters);

    /** @return the derivatives of the value at x by each parameter */
    double[] powers(double x, double[] parameters);
}
