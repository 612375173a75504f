/*
 * Polynomial basis where y[i] is the coefficient of x^i. evaluate applies Horner's rule, and
 * powers returns 1, x, x², … with the same length as y.
 */
package unnamed;

public class PolynomialHelper implements BasisFunction {
    private PolynomialHelper() {
    }

    public double evaluate(double x, double[] y) {
        double result = 0;
        // For y = {1, 2, 3} and x = 2: 3, then 3·2+2 = 8, then 8·2+1 = 17. An empty y gives 0.
        for (int i = y.length - 1; i >= 0; i--) {
            result = (result * x) + y[i];
        }
        return result;
    }

    public double[] powers(double x, double[] y) {
        double[] retval = new double[y.length];
        double power = 1;
        for (int i = 0; i < y.length; i++) {
            retval[i] = power;
            power *= x;
        }
        return retval;
    }

    public PolynomialHelper(AccessToken accessor) {
        this();
    }
}
