/*
 * Extends Equation with a dimension query and a fit call over a variable, parameters and result
 * arrays.
 */
package unnamed;

@Deprecated
public interface Fitter2
    extends Equation
{
    int
    getDimension();

    void
    fit(double variable, double[] parameters, double[] target, double[][] residuals, double[][] jacobian)
        throws MessageException;
}
