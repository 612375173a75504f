package unnamed;

import java.util.Arrays;

/**
 * Arithmetic helpers of the statistics code: logarithms of factorials and binomial coefficients, and the
 * equality and hash codes of values and arrays.
 */
public final class LogFactorials {

    private LogFactorials() {
    }

    /** The natural logarithm of n!, for n &ge; 0. */
    public static double logFactorial(int n) {
        if (n < 0) {
            throw new IllegalArgumentException(String.valueOf(n));
        }
        // Below 21 the logs are summed directly; from 21 on, logGamma(n + 1) is used, since n! =
        // Gamma(n + 1). For example, n = 3 gives ln 2 + ln 3, about 1.792.
        if (n < 21) {
            double result = 0.0;
            for (int i = 2; i <= n; i++) {
                result += Math.log(i);
            }
            return result;
        }
        return SpecialFunctions.logGamma(n + 1.0);
    }

    /** The natural logarithm of the binomial coefficient "n choose k", for 0 &le; k &le; n. */
    public static double l(int n, int k) {
        if (k < 0 || k > n) {
            throw new IllegalArgumentException(k + " > " + n);
        }
        // The edges return exactly 0 rather than a difference of rounded logs.
        if (k == 0 || k == n) {
            return 0.0;
        }
        // Example: n = 4, k = 2 gives ln 24 - ln 2 - ln 2 = ln 6, about 1.792.
        return logFactorial(n) - logFactorial(k) - logFactorial(n - k);
    }

    /** Equal lengths and equal elements (two NaN count as equal); two null arrays are equal. */
    public static boolean arraysEqual(double[] x, double[] y) {
        if (x == null || y == null) {
            return x == null && y == null;
        }
        if (x.length != y.length) {
            return false;
        }
        for (int i = 0; i < x.length; i++) {
            // == alone is false for NaN, so the NaN test makes two NaN at the same index equal.
            // 0.0 and -0.0 also count as equal here.
            if (!(x[i] == y[i] || (Double.isNaN(x[i]) && Double.isNaN(y[i])))) {
                return false;
            }
        }
        return true;
    }

    /** x equals y, or both are NaN. */
    public static boolean floatsEqual(float x, float y) {
        // == is false for NaN, so two NaN are treated as equal only through the second test.
        return x == y || (Float.isNaN(x) && Float.isNaN(y));
    }

    /** The hash code of the array's values (0 for null). */
    public static int arrayHash(double[] values) {
        return Arrays.hashCode(values);
    }

    /** The hash code of the value. */
    public static int valueHash(double value) {
        return Double.hashCode(value);
    }
}
