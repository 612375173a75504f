package unnamed;

/**
 * The fast Fourier transform (radix 2) of real data, with the helpers the transforms built on it share.
 */
public class FourierTransformer {

    /** The values of f at n points from min, spaced (max - min) / n apart. */
    public static double[] sample(Signal f, double min, double max, int n) throws ValuesException {
        if (min >= max) {
            throw MessageFormatter.newIllegalArgument(Messages4.INVALID_INTERVAL_INITIAL_VALUE, min, max);
        }
        if (n <= 0) {
            throw MessageFormatter.newIllegalArgument(Messages4.INVALID_LENGTH, n);
        }
        double[] values = new double[n];
        // The interval is half-open and max itself is never sampled: min 0, max 1 and n 4 give 0,
        // 0.25, 0.5 and 0.75.
        double step = (max - min) / n;
        for (int i = 0; i < n; i++) {
            values[i] = f.value(min + i * step);
        }
        return values;
    }

    /** Multiplies each value by d, in place; returns the array. */
    public static double[] scale(double[] values, double d) {
        for (int i = 0; i < values.length; i++) {
            values[i] *= d;
        }
        return values;
    }

    public static boolean isPowerOfTwo(long n) {
        // A power of two has one bit set, which n - 1 clears (8 & 7 is 0); zero and negatives are
        // excluded.
        return n > 0 && (n & (n - 1)) == 0;
    }

    /**
     * The discrete Fourier transform y<sub>k</sub> = &sum; x<sub>j</sub> e<sup>-2&pi;ijk/n</sup> of the values,
     * whose number must be a power of two.
     */
    public Complex[] transform(double[] values) {
        int n = values.length;
        if (!isPowerOfTwo(n)) {
            throw MessageFormatter.newIllegalArgument(Messages4.INVALID_LENGTH, n);
        }
        double[] re = new double[n];
        double[] im = new double[n];
        // Loads the input in bit-reversed order so the butterflies below can work in place; for n
        // = 8, index 1 goes to 4 and index 3 to 6.
        for (int i = 0, j = 0; i < n; i++) {
            re[j] = values[i];
            // j is i with its bits reversed: add 1 to it from the top bit down
            int bit = n >> 1;
            while (bit > 0 && (j & bit) != 0) {
                j ^= bit;
                bit >>= 1;
            }
            j |= bit;
        }
        // Merges pairs of transforms of size length / 2 into one of size length, doubling until a
        // single one of size n is left.
        for (int length = 2; length <= n; length <<= 1) {
            double angle = -2.0 * Math.PI / length;
            for (int start = 0; start < n; start += length) {
                for (int k = 0; k < length / 2; k++) {
                    // Twiddle factor e^(-2πik/length), split into its real and imaginary parts.
                    double wr = Math.cos(angle * k);
                    double wi = Math.sin(angle * k);
                    int a = start + k;
                    int b = a + length / 2;
                    double tr = wr * re[b] - wi * im[b];
                    double ti = wr * im[b] + wi * re[b];
                    // b is computed from the old a before a is overwritten; swapping these steps
                    // would corrupt both.
                    re[b] = re[a] - tr;
                    im[b] = im[a] - ti;
                    re[a] += tr;
                    im[a] += ti;
                }
            }
        }
        Complex[] result = new Complex[n];
        for (int i = 0; i < n; i++) {
            result[i] = new Complex(re[i], im[i]);
        }
        return result;
    }
}
