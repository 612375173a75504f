package unnamed;

/**
 * Saddle point expansion of the binomial probability (C. Loader, "Fast and accurate computation of binomial
 * probabilities", 2000): the probability is computed from the Stirling error and the deviance terms, which
 * stays accurate where the plain formula with factorials loses its digits.
 */
public final class DeviationTerms {

    private static final double HALF_LOG_TWO_PI = 0.5 * Math.log(2.0 * Math.PI);

    private DeviationTerms() {
    }

    /**
     * The natural logarithm of the binomial probability of x successes in n trials, where p is the probability
     * of a success and q = 1 - p.
     */
    public static double F(int x, int n, double p, double q) {
        double ret;
        if (x == 0) {
            if (p < 0.1) {
                // Equals n log q. For p below 0.1 this form avoids the loss of log(q) when q is
                // near 1.
                ret = -deviancePart(n, n * q) - n * p;
            } else {
                ret = n * Math.log(q);
            }
        } else if (x == n) {
            if (q < 0.1) {
                // Equals n log p, written this way for q below 0.1, as in the case above.
                ret = -deviancePart(n, n * p) - n * q;
            } else {
                ret = n * Math.log(p);
            }
        } else {
            ret = stirlingError(n) - stirlingError(x) - stirlingError(n - x)
                    - deviancePart(x, n * p) - deviancePart(n - x, n * q);
            // Together with -0.5 log, this gives the 1 / sqrt(2 pi x (n - x) / n) factor of the
            // expansion.
            double f = (2.0 * Math.PI * x * (n - x)) / n;
            ret = -0.5 * Math.log(f) + ret;
        }
        return ret;
    }

    /** log(z!) minus its Stirling approximation (z + 1/2) log z - z + log(2 pi) / 2. */
    public static double stirlingError(double z) {
        // Below 15 the error is taken directly from logGamma. Above that, an asymptotic series in
        // 1/z squared is used.
        if (z < 15.0) {
            return SpecialFunctions.logGamma(z + 1.0) - (z + 0.5) * Math.log(z) + z - HALF_LOG_TWO_PI;
        }
        double z2 = z * z;
        return (1.0 / 12 - (1.0 / 360 - (1.0 / 1260 - (1.0 / 1680 - (1.0 / 1188) / z2) / z2) / z2) / z2) / z;
    }

    /** The deviance term x log(x / mu) + mu - x, by its series where x is close to mu. */
    public static double deviancePart(double x, double mu) {
        // The series is used where x is within 10% of mu, measured against x + mu. There the
        // direct form would cancel.
        if (Math.abs(x - mu) < 0.1 * (x + mu)) {
            double d = x - mu;
            double v = d / (x + mu);
            double s1 = v * d;
            double s = Double.NaN;
            double ej = 2.0 * x * v;
            v = v * v;
            int j = 1;
            // Stops once a term no longer changes the sum in double precision. x equal to mu
            // returns 0.
            while (s1 != s) {
                s = s1;
                ej *= v;
                s1 = s + ej / ((j * 2) + 1);
                ++j;
            }
            return s1;
        }
        return x * Math.log(x / mu) + mu - x;
    }
}
