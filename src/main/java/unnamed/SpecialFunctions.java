package unnamed;

/**
 * Implementation of special mathematical functions.
 */
public class SpecialFunctions {

    /**
     * Half of the log of two Pi
     */
    private static final double halfLogTwoPi = 0.5 * MathUtil.log(2 * Math.PI);

    /**
     * Limit for which we will do recursive calculation of trigamma function
     */
    private static final double smallLimit = 1e-5;

    /**
     * Limit for which we can do power series approximation of trigamma function
     */
    private static final double largeLimit = 49;

    /**
     * Default accuracy
     */
    private static final double epsilon = 1e-14;

    /**
     * Euler-Mascheroni constant
     */
    public static final double EULER_MASCHERONI
        = 0.5772156649015329;

    /**
     * Lanczos coefficients
     */
    private static final double[] lanczosCoefficients = {
        0.9999999999999971,
        57.15623566586292,
        -59.59796035547549,
        14.136097974741746,
        -0.4919138160976202,
        3.399464998481189e-05,
        4.652362892704858e-05,
        -9.837447530487956e-05,
        0.0001580887032249125,
        -0.00021026444172410488,
        0.00021743961811521265,
        -0.0001643181065367639,
        8.441822398385275e-05,
        -2.6190838401581408e-05,
        3.6899182659531625e-06,
    };

    /**
     * Private constructor
     */
    private SpecialFunctions() {
        super();
    }

    /**
     * @param x Argument
     * @return trigamma(x)
     */
    public static double trigamma(double x) {
        if ((0 < x) && (x <= smallLimit)) {
            return 1 / (x * x);
        }

        if (x >= largeLimit) {
            double inv = 1 / (x * x);

            // 1/x + 1/(2 x^2) + 1/(6 x^3) - 1/(30 x^5) - 1/(42 x^7)
            return 1 / x + inv / 2 + (inv / x)
                * (1. / 6 - inv * (1. / 30 + inv / 42));
        }

        return trigamma(x + 1) + 1 / (x * x);
    }

    /**
     * Calculates the regularized upper incomplete gamma function
     * <code>Q(a, x)</code>.
     *
     * @param a the a parameter.
     * @param x the value.
     * @param epsilon When the ratio of the nth item in the series to the
     *                    sum is less than epsilon the approximation
     *                    ceases to calculate further elements in the series.
     * @param maxIterations Maximum number of "iterations" to complete.
     * @return upperRegularizedGammaFunction(a, x)
     * @throws BaseException if the algorithm fails to converge.
     */
    public static double upperRegularizedGamma(
        double a, double x, double epsilon, int maxIterations)
        throws BaseException
    {
        double ret;

        if (Double.isNaN(a) ||
            Double.isNaN(x) ||
            (a <= 0.0) ||
            (x < 0.0))
        {
            /*
             * NaN, zero or negative arguments give NaN.
             */
            ret = Double.NaN;
        } else if (x == 0.0) {
            ret = 1.0;
        } else {
            if (x < a + 1) {
                /*
                 * For small x, calculate P(a, x) by the series and
                 * return 1 - P(a, x).
                 */
                ret = 1.0 - lowerRegularizedGamma(a, x, epsilon, maxIterations);
            } else {
                ContinuedFraction cf = new ScaledTerm(a);
                ret = 1.0 / cf.evaluateTolerance(x, epsilon, maxIterations);
                ret = MathUtil.exp(-x + (a * MathUtil.log(x)) - logGamma(a)) * ret;
            }
        }

        return ret;
    }

    /**
     * @param x Argument
     * @return digamma(x)
     */
    public static double digamma(double x) {
        if ((0 < x) && (x <= smallLimit))
            return -EULER_MASCHERONI - 1 / x;

        if (x >= largeLimit) {
            double inv = 1 / (x * x);

            // log(x) - 1/2x - 1/12x^2 - 1/120x^4 + 1/252x^6
            return MathUtil.log(x) - (0.5 / x)
                - inv * (1. / 12 + inv * (1. / 120 - inv / 252));
        }

        return digamma(x + 1) - 1 / x;
    }

    /**
     * Calculates the regularized upper incomplete gamma function
     * <code>Q(a, x)</code> with the default accuracy.
     *
     * @param a the a parameter.
     * @param x the value.
     * @return upperGammaFunction(a, x)
     * @throws BaseException if the algorithm fails to converge.
     */
    public static double upperRegularizedGamma(double a, double x)
        throws BaseException
    {
        return upperRegularizedGamma(a, x, epsilon, Integer.MAX_VALUE);
    }

    /**
     * Calculates the regularized lower incomplete gamma function
     * <code>P(a, x)</code> with the default accuracy.
     *
     * @param a the a parameter.
     * @param x the value.
     * @return lowerRegularizedGammaFunction(a, x)
     * @throws BaseException if the algorithm fails to converge.
     */
public static double lowerRegularizedGamma(double a, double x)
        throws BaseException {
    return lowerRegularizedGamma(a, x, epsilon, Integer.MAX_VALUE);
}

    /**
     * Calculates the Lanczos approximation of the log of the Gamma function
     * for a positive argument.
     *
     * @param x Argument
     * @return logGamma(x)
     */
public static double logGamma(double x) {
    double ret;

    if (Double.isNaN(x) ||
        (x <= 0.0)) {
        ret = Double.NaN;
    } else {
        double g = 4.7421875;
        /*
         * Lanczos series sum with (x + g + 0.5) as reference.
         */
        double sum = 0.0;
        for (int i = lanczosCoefficients.length - 1; i > 0; --i) {
            sum = sum + (lanczosCoefficients[i] / (x + i));
        }
        sum = sum + lanczosCoefficients[0];
        double t = x + g + 0.5;
        ret = ((x + 0.5) * MathUtil.log(t)) - t + halfLogTwoPi + MathUtil.log(sum/x);
    }

    return ret;
}

    /**
     * Calculates the regularized lower incomplete gamma function
     * <code>P(a, x)</code>.
     *
     * @param a the a parameter.
     * @param x the value.
     * @param epsilon When the ratio of the nth item in the series to the
     *                    sum is less than epsilon the approximation
     *                    ceases to calculate further elements in the series.
     * @param maxIterations Maximum number of "iterations" to complete.
     * @return lowerRegularizedGammaFunction(a, x)
     * @throws BaseException if the algorithm fails to converge.
     */
    public static double lowerRegularizedGamma(
        double a, double x, double epsilon, int maxIterations)
        throws BaseException
    {
        double ret;

        if (Double.isNaN(a) ||
            Double.isNaN(x) ||
            (a <= 0.0) ||
            (x < 0.0))
        {
            /*
             * NaN, zero or negative arguments give NaN.
             */
            ret = Double.NaN;
        } else if (x == 0.0) {
            ret = 0.0;
        } else {
            if (x >= a + 1) {
                /*
                 * For large x, calculate P(a, x) as
                 * 1 - upperRegularizedGamma.
                 */
                ret = 1.0 - upperRegularizedGamma(a, x, epsilon, maxIterations);
            } else {
                /*
                 * Calculate P(a, x) using a series approximation.
                 * When the ratio of the last term to the sum is less than
                 * epsilon the series is ended and the
                 * result returned.
                 */
                double n = 0.0;
                double an = 1.0 / a;
                double sum = an;
                while (MathUtil.abs(an / sum) > epsilon &&
                       n < maxIterations &&
                       sum < Double.POSITIVE_INFINITY)
                {
                    n = n + 1.0;
                    an = an * (x / (a + n));
                    sum = sum + an;
                }
                if (n >= maxIterations) {
                    throw new CodedException(maxIterations);
                } else if (Double.isInfinite(sum)) {
                    ret = 1.0;
                } else {
                    ret = MathUtil.exp(-x + (a * MathUtil.log(x)) - logGamma(a)) * sum;
                }
            }
        }

        return ret;
    }
}
