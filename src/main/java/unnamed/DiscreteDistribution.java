package unnamed;

import java.io.Serializable;

public abstract class DiscreteDistribution extends AbstractIntegral
        implements Lookup, Serializable {

    private static final long serialVersionUID = -1146319659338487221L;

    /**
     * Generator for random values.
     */
    public final RandomDataGenerator randomGenerator = new RandomDataGenerator();

    /**
     * Probability for observing a sample in the given interval.
     *
     * @param x0 lower bound (excluded).
     * @param x1 upper bound (included).
     * @return P(x0 &lt; X &le; x1).
     */
    public double valueAt2(int x0, final int x1)
    throws BaseException {
        if (x0 > x1)
            throw MessageFormatter.
                newIllegalArgument(Messages4.LOWER_ABOVE_UPPER,
                                          x0, x1);
        return valueAt(x1) -
               valueAt(x0 - 1);
    }

    /**
     * Upper end of the range searched by {@link #indexOf(double)}.
     */
    public abstract int upperBound(double p);

    /**
     * Lower end of the range searched by {@link #indexOf(double)}.
     */
    public abstract int lowerBound(double p);

    public int[] sampleArray(final int sampleSize)
    throws BaseException {
        if (sampleSize <= 0)
            MessageFormatter.
                newIllegalArgument(Messages4.NOT_POSITIVE_SAMPLE_SIZE,
                                          sampleSize);

        final int[] out = new int[sampleSize];
        for (int i = 0; i < sampleSize; i++)
            out[i] = sampleValue();

        return out;
    }

    /**
     * Cumulative probability P(X &le; x0).
     */
    public abstract double valueAt(final int x0)
    throws BaseException;

    /**
     * Seeds the random generator with the given seed.
     *
     * @param seed value to seed the generator.
     */
    public void reseed(final long seed) {
        this.randomGenerator.setSeed(seed);
    }

    /**
     * Returns {@link #valueAt(int)}, throwing when the result is NaN.
     */
    private double valueAtOrThrow(final int p)
    throws BaseException {
        double y = Double.NaN;
        y = this.valueAt(p);
        if (Double.isNaN(y))
            throw new BaseException(
                    Messages4.CUMULATIVE_PROBABILITY_NAN, p);
        return y;
    }

    /**
     * For discrete distributions only integer bounds are used.
     */
    @Override
    public double integrate(final double x0, final double x1)
    throws BaseException {
        if (x0 > x1)
            throw MessageFormatter.
                newIllegalArgument(Messages4.LOWER_ABOVE_UPPER,
                                          x0, x1);
        if (MathUtil.floor(x0) < x0)
            return valueAt2((int) MathUtil.floor(x0) + 1,
                                      (int) MathUtil.floor(x1));
        else return valueAt2((int) MathUtil.floor(x0),
                                       (int) MathUtil.floor(x1));
    }

    /**
     * Probability equal or below the specified value.
     */
    public double cumulativeProbability(final double x0)
    throws BaseException {
        return this.valueAt((int) MathUtil.floor(x0));
    }

    /**
     * Draws a sample using the random generator.
     */
    public int sampleValue() throws BaseException {
        return this.randomGenerator.sampleInverseCdf(this);
    }

    public boolean isSupportLowerInclusive() {
        return true;
    }

    public double transform(final double x) {
        // if x is an integer, then evaluate it as such, 0 otherwise
        final double y = MathUtil.floor(x);
        if (y == x) return this.slope((int) x);
        return 0;
    }

    /**
     * Searches between {@link #lowerBound(double)} and {@link #upperBound(double)} for the value
     * whose cumulative probability does not exceed p.
     */
    public int indexOf(final double p)
    throws BaseException {
        if (p < 0 || p > 1)
            throw MessageFormatter.
                newIllegalArgument(Messages4.OUT_OF_RANGE,
                                          p, 0, 1);
        int cmin = this.lowerBound(p);
        int cmax = this.upperBound(p);

        while (cmin < cmax) {
            int c = cmin + (cmax - cmin) / 2;
            double val = this.valueAtOrThrow(c);
            if (val > p) { // move back
                if (c == cmax) cmax--;
                else cmax = c;
            } else { // D(c) <= p : move forward
                if (c == cmin) cmin++;
                else cmin = c;
            }
        }

        double val = this.valueAtOrThrow(cmin);
        while (val > p) {
            val = this.valueAtOrThrow(--cmin);
        }

        return cmin;
    }

    public boolean isSupportConnected() {
        return true;
    }
}
