/*
 * Builds a piecewise polynomial through the given points. It checks that the arrays have equal
 * length, that there are at least two points and that xval passes the order check. Each interval
 * then gets a two-coefficient polynomial from its left y value and its slope.
 */
package unnamed;

public class SplineInterpolator
implements Interpolator {
    public PiecewisePolynomial interpolate(double[] xval, double[] yval) {
        if (xval.length != yval.length) {
            throw new DimensionMismatchException(xval.length, yval.length);
        }
        if (xval.length < 2) {
            throw new NumberTooSmallException(LocalizedMessage.TOO_FEW_POINTS, xval.length, 2, true);
        }
        // n counts intervals, one fewer than points, so 3 points give 2 segments.
        int n = xval.length - 1;
        ArrayChecks.checkOrder(xval);
        double[] deltaY = new double[n];
        for (int i = 0; i < n; ++i) {
            deltaY[i] = yval[i + 1] - yval[i];
        }
        double[] divDiff = new double[n];
        for (int i = 0; i < n; ++i) {
            // Slope of each interval. Example: x 0 and 2 with y 1 and 5 give deltaY 4 and divDiff
            // 2.
            divDiff[i] = deltaY[i] / (xval[i + 1] - xval[i]);
        }
        Polynomial[] polynomials = new Polynomial[n];
        // the same coefficient array is handed to every segment
        double[] coeff = new double[2];
        for (int i = 0; i < n; ++i) {
            coeff[0] = yval[i];
            coeff[1] = divDiff[i];
            polynomials[i] = new Polynomial(coeff);
        }
        return new PiecewisePolynomial(xval, polynomials);
    }
}
