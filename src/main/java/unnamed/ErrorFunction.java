package unnamed;

/**
 * The error function, erf(x) = 2 / sqrt(pi) times the integral of exp(-t^2) from 0 to x, which
 * {@code NormalDistribution} turns into the normal cumulative probability.
 */
public final class ErrorFunction {

    private ErrorFunction() {
    }

    /**
     * erf(x), from the regularized lower incomplete gamma function: erf(x) = P(1/2, x^2) for x &ge; 0,
     * and erf(-x) = -erf(x).
     *
     * @param x the value.
     * @return erf(x)
     * @throws BaseException if the gamma series or fraction fails to converge.
     */
    public static double erf(double x) throws BaseException {
        // The series stops at a tolerance of 1e-15 or after 10000 steps. For example, erf(1) is
        // about 0.8427.
        double ret = SpecialFunctions.lowerRegularizedGamma(0.5, x * x, 1.0e-15, 10000);
        // erf is odd, so a negative x only flips the sign.
        if (x < 0) {
            ret = -ret;
        }
        return ret;
    }
}
