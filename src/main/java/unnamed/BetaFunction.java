/*
 * Computes the regularized incomplete beta function as a power prefactor divided by a continued
 * fraction. Before evaluating, it swaps to the symmetric form for large x.
 */
package unnamed;

/**
 * The regularized incomplete beta function.
 */
public final class BetaFunction {

    private static final double EPSILON = 1e-14;

    private BetaFunction() {
    }

    /**
     * I<sub>x</sub>(a, b), by its continued fraction; NaN for x outside [0, 1] or a non-positive a or b.
     */
    public static double regularizedBeta(double x, final double a, final double b) throws BaseException {
        if (Double.isNaN(x) || Double.isNaN(a) || Double.isNaN(b) || x < 0 || x > 1 || a <= 0.0 || b <= 0.0) {
            return Double.NaN;
        }
        // Uses I_x(a, b) = 1 - I_(1-x)(b, a) to keep x below (a+1)/(a+b+2). For example, with a =
        // b = 1 the limit is 0.5, so x = 0.7 becomes 1 - I_0.3(1, 1).
        if (x > (a + 1.0) / (a + b + 2.0)) {
            return 1.0 - regularizedBeta(1.0 - x, b, a);
        }
        // Returns early so that Math.log(0) is never taken.
        if (x == 0.0) {
            return 0.0;
        }
        ContinuedFraction fraction = new ContinuedFraction() {
            @Override
            public double partialNumerator(int index, double z) {
                return 1.0;
            }

            @Override
            public double partialDenominator(int index, double z) {
                if (index % 2 == 0) {
                    double m = index / 2.0;
                    return (m * (b - m) * z) / ((a + (2 * m) - 1) * (a + (2 * m)));
                }
                double m = (index - 1.0) / 2.0;
                return -((a + m) * (a + b + m) * z) / ((a + (2 * m)) * (a + (2 * m) + 1.0));
            }
        };
        // Works in logs via logGamma, so that B(a, b) cannot overflow for large a or b.
        double logBeta = SpecialFunctions.logGamma(a) + SpecialFunctions.logGamma(b) - SpecialFunctions.logGamma(a + b);
        // Forms x^a (1-x)^b / (a B(a, b)) in log space; log1p keeps (1-x) precise when x is small.
        return Math.exp((a * Math.log(x)) + (b * Math.log1p(-x)) - Math.log(a) - logBeta)
                / fraction.evaluateTolerance(x, EPSILON, Integer.MAX_VALUE);
    }
}
