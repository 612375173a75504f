package unnamed;

public class DctTransform implements VectorFunction3 {

    public double[] orthonormalTransform(final Signal f, final double min, final double max, final int n)
            throws ValuesException, IllegalArgumentException {

        final double[] y = FourierTransformer.sample(f, min, max, n);
        final double s = MathUtil.sqrt(2.0 / (n - 1));

        return FourierTransformer.scale(transformCoefficients(y), s);

    }

    /**
     * <p>Computes the Discrete Cosine Transform coefficients for a vector.</p>
     *
     * @param v The vector data to transform.
     * @return The Discrete Cosine Transform coefficients.
     * @throws IllegalArgumentException If the input data size minus one is not a power of two.
     */
    public double[] transformCoefficients(final double[] v) throws IllegalArgumentException {

        final double[] result = new double[v.length];
        final int n = v.length - 1;
        if (!FourierTransformer.isPowerOfTwo(n)) {
            throw MessageFormatter.newIllegalArgument(Messages4.INVALID_LENGTH, v.length);
        }
        if (n == 1) {
            result[0] = 0.5 * (v[0] + v[1]);
            result[1] = 0.5 * (v[0] - v[1]);
            return result;
        }

        final double[] w = new double[n];
        w[0] = 0.5 * (v[0] + v[n]);
        w[n >> 1] = v[n >> 1];
        double vi = 0.5 * (v[0] - v[n]);
        for (int i = 1; i < n >> 1; i++) {
            w[i] = 0.5 * (v[i] + v[n - i]) -
                    MathUtil.sin(i * Math.PI / n) * (v[i] - v[n - i]);
            w[n - i] = 0.5 * (v[i] + v[n - i]) +
                    MathUtil.sin(i * Math.PI / n) * (v[i] - v[n - i]);
            vi += MathUtil.cos(i * Math.PI / n) * (v[i] - v[n - i]);
        }
        final Complex[] d = new FourierTransformer().transform(w);
        result[0] = d[0].getReal();
        result[1] = vi;
        for (int i = 1; i < n >> 1; i++) {
            result[2 * i] = d[i].getReal();
            result[2 * i + 1] = result[2 * i - 1] - d[i].getImaginary();
        }
        result[n] = d[n >> 1].getReal();
        return result;
    }

    /**
     * <p>Computes the Discrete Cosine Transform coefficients for a sampled signal.</p>
     *
     * @param f           The signal to transform.
     * @param min         The lower end of the computation interval.
     * @param max         The upper end of the computation interval.
     * @param n The number of sampling points to take.
     * @return The Discrete Cosine Transform coefficients.
     */
    public double[] sampleRangeInverse(final Signal f, final double min, final double max, final int n)
            throws ValuesException, IllegalArgumentException {

        final double[] y = FourierTransformer.sample(f, min, max, n);
        return transformCoefficients(y);
    }

    public double[] sampleRange(final Signal f, final double min, final double max, final int n)
            throws ValuesException, IllegalArgumentException {

        final double[] y = FourierTransformer.sample(f, min, max, n);
        final double s = 2.0 / (n - 1);

        return FourierTransformer.scale(transformCoefficients(y), s);
    }

    public double[] orthonormalArray(final double[] values) throws IllegalArgumentException {

        final double s = MathUtil.sqrt(2.0 / (values.length - 1));

        return FourierTransformer.scale(transformCoefficients(values), s);
    }

    public double[] normalized(final double[] vector) throws IllegalArgumentException {
        return orthonormalArray(vector);
    }

    public double[] normalizedSamples(final Signal f, final double min, final double max, final int n)
            throws ValuesException, IllegalArgumentException {
        return orthonormalTransform(f, min, max, n);
    }

    public double[] evaluateInverse(final double[] vector) throws IllegalArgumentException {

        final double s = 2.0 / (vector.length - 1);

        return FourierTransformer.scale(transformCoefficients(vector), s);
    }

    /**
     * Returns the unscaled Discrete Cosine Transform coefficients.
     */
    public double[] evaluate(final double[] values) throws IllegalArgumentException {
        return transformCoefficients(values);
    }
}
