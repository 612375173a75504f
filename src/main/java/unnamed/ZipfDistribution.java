/*
 * A Zipf distribution over 1..numberOfElements with a positive exponent, built on the generalized
 * harmonic sum H(n, s) = Σ 1/k^s for k = 1..n. slope gives one element's probability, valueAt the
 * cumulative probability, and getMean and getVariance the moments. The constructor validates both
 * parameters through private setters, which the deprecated setCount and setRatio also call.
 */
package unnamed;

import java.io.Serializable;

public class ZipfDistribution extends DiscreteDistribution implements RatioSink, Serializable {
    private static final long serialVersionUID = -140627372283420404L;
    private double exponent;
    private int numberOfElements;

    /**
     * With n 3 and s 1, valueAt(2) = H(2,1)/H(3,1) = 1.5/1.833 ≈ 0.818. Any x ≥ n gives 1, and any
     * x ≤ 0 gives 0.
     */
    @Override
    public double valueAt(int x) {
        if (x <= 0) {
            return 0.0d;
        }
        return x >= this.numberOfElements ? 1.0d : generalizedHarmonic(x, this.exponent) / generalizedHarmonic(this.numberOfElements, this.exponent);
    }

    /**
     * This bound and lowerBound's 0 are fixed, whatever the probability.
     */
    @Override
    public int upperBound(double probability) {
        return this.numberOfElements;
    }

    /**
     * Computes H(n, s−2)/H(n, s) − (H(n, s−1)/H(n, s))².
     */
    public double getVariance() {
        int count = getCount();
        double ratio = getRatio();
        double harmonicMinusTwo = generalizedHarmonic(count, ratio - 2.0d);
        double harmonicMinusOne = generalizedHarmonic(count, ratio - 1.0d);
        double harmonic = generalizedHarmonic(count, ratio);
        return (harmonicMinusTwo / harmonic) - ((harmonicMinusOne * harmonicMinusOne) / (harmonic * harmonic));
    }

    public double getMean() {
        int count = getCount();
        double ratio = getRatio();
        return generalizedHarmonic(count, ratio - 1.0d) / generalizedHarmonic(count, ratio);
    }

    public int getSupportUpperBoundInt() {
        return getCount();
    }

    @Override
    public int lowerBound(double probability) {
        return 0;
    }

    @Deprecated
    public void setRatio(double ratio) {
        setExponent(ratio);
    }

    public double getRatio() {
        return this.exponent;
    }

    /**
     * With n 3 and s 1, slope(1) = 1/1.833 ≈ 0.545. Values outside 1..n get 0.
     */
    public double slope(int x) {
        if (x <= 0 || x > this.numberOfElements) {
            return 0.0d;
        }
        return (1.0d / MathUtil.pow(x, this.exponent)) / generalizedHarmonic(this.numberOfElements, this.exponent);
    }

    public int getSupportLowerBoundInt() {
        return 1;
    }

    public ZipfDistribution(int numberOfElements, double exponent) throws IllegalArgumentException {
        setNumberOfElements(numberOfElements);
        setExponent(exponent);
    }

    @Deprecated
    public void setCount(int count) {
        setNumberOfElements(count);
    }

    private void setExponent(double exponent) throws IllegalArgumentException {
        if (exponent <= 0.0d) {
            throw MessageFormatter.newIllegalArgument(Messages4.EXPONENT, Double.valueOf(exponent));
        }
        this.exponent = exponent;
    }

    /**
     * Sums from n down to 1, so every valueAt, slope and moment call costs O(n). An n of 0 or less
     * gives 0.
     */
    private double generalizedHarmonic(int n, double power) {
        double sum = 0.0d;
        while (n > 0) {
            sum += 1.0d / MathUtil.pow(n, power);
            n--;
        }
        return sum;
    }

    private void setNumberOfElements(int count) throws IllegalArgumentException {
        // A count of 0 or less throws IllegalArgumentException and leaves the previous value
        // unchanged.
        if (count <= 0) {
            throw MessageFormatter.newIllegalArgument(Messages4.NUMBER_OF_ELEMENTS, Integer.valueOf(count), 0);
        }
        this.numberOfElements = count;
    }

    public int getCount() {
        return this.numberOfElements;
    }
}
