/*
 * Produces vectors whose component i is means[i] + scales[i] × one value from the DoubleSource,
 * with one draw per component on each call. For example, mean 2, scale 3 and draw 0.5 give 3.5.
 */
package unnamed;

import java.util.Arrays;

public class NormalVectorSampler implements DoubleArraySource {
    private final double[] means;
    private final DoubleSource randomSource;
    private final double[] scales;

    /**
     * Every mean starts at 0 and every scale at 1, so each component is the raw draw.
     */
    public NormalVectorSampler(int size, DoubleSource doubleSource) {
        this.means = new double[size];
        this.scales = new double[size];
        Arrays.fill(this.scales, 1.0d);
        this.randomSource = doubleSource;
    }

    public double[] getValues() {
        double[] values = new double[this.means.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = this.means[i] + (this.scales[i] * this.randomSource.value());
        }
        return values;
    }

    public NormalVectorSampler(double[] means, double[] scales, DoubleSource doubleSource) {
        // The two arrays must have equal length. Both are copied, so later changes by the caller
        // do not affect sampling.
        if (means.length != scales.length) {
            throw new DimensionMismatchException2(means.length, scales.length);
        }
        this.means = (double[]) means.clone();
        this.scales = (double[]) scales.clone();
        this.randomSource = doubleSource;
    }
}
