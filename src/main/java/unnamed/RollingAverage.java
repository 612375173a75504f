/*
 * Keeps the latest capacity BigDecimal values in a FIFO queue with a running total, giving both a
 * plain mean and a recency-weighted mean.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedList;
import java.util.Queue;

public class RollingAverage
{
    /**
     * Must be positive; this is checked only by an assert, so only when assertions are enabled.
     */
    private final int capacity;
    private final Queue<BigDecimal> window = new LinkedList<BigDecimal>();
    /**
     * Always equals the sum of the values in the window; add and reset keep it in step.
     */
    private BigDecimal total;

    public RollingAverage(final int capacity) {
        this.total = BigDecimal.ZERO;
        assert capacity > 0 : ModeNames.decode("");
        this.capacity = capacity;
    }

    // Newer entries weigh more; the weights 1..count sum to one.
    public double weightedMean() {
        if (this.window.isEmpty()) {
            return 0.0;
        }
        final int count = this.window.size();
        // Computes count(count+1)/2, e.g. 10 for count 4, giving weights 1/10 to 4/10.
        final double sum = (count * count + 1 * count) / 2;
        int weight = 1;
        double result = 0.0;
        // The queue iterates from oldest to newest, so the oldest value gets weight 1.
        for (final BigDecimal bigDecimal : this.window) {
            final double factor = weight / sum;
            final double doubleValue = bigDecimal.doubleValue();
            ++weight;
            result += doubleValue * factor;
        }
        return result;
    }

    public double mean() {
        if (this.window.isEmpty()) {
            return 0.0;
        }
        // Rounds to five decimals with half-even rounding, e.g. a total of 10 over 3 values gives
        // 3.33333.
        return this.total.divide(BigDecimal.valueOf(this.window.size()), 5, RoundingMode.HALF_EVEN).doubleValue();
    }

    public void reset() {
        this.window.clear();
        this.total = BigDecimal.ZERO;
    }

    public void add(final BigDecimal bigDecimal) {
        this.total = this.total.add(bigDecimal);
        this.window.add(bigDecimal);
        // Once the window is over capacity, the oldest value is removed and subtracted, so the
        // size never exceeds capacity.
        if (this.window.size() > this.capacity) {
            this.total = this.total.subtract(this.window.remove());
        }
    }
}
