/*
 * Trapezoid-rule integration by successive halving: refine(n) adds the midpoints of the current
 * panels to the previous sum kept in lastSum, so the levels must be requested in order from 0.
 * evaluate runs levels until two successive estimates agree within tolerance, from currentOrder
 * on, and throws CodedException after maxIterations levels.
 */
package unnamed;

public class TrapezoidIntegrator extends AbstractDegreeSolver {
    @Deprecated
    public TrapezoidIntegrator(final Signal function) {
        super(function, 64);
    }

    public TrapezoidIntegrator() {
        super(64);
    }

    public double refine(final Signal f, final double min, final double max, final int n) throws ValuesException {
        // Level 0 is the single trapezoid over the whole interval and seeds lastSum for the next
        // level.
        if (n == 0) return lastSum = 0.5 * (max - min) * (f.at(min) + f.at(max));
        else {
            // Parsed as 1L << (n - 1): level 1 adds one midpoint, level 2 adds two and level 3
            // adds four.
            final long count = 1L << n - 1;
            double sum = 0;
            // delta is the width of the previous level's panels, so the new points sit at their
            // centres, starting at min + delta / 2.
            final double delta = (max - min) / count;
            double x = min + 0.5 * delta;
            for (long i = 0; i < count; ++i) {
                sum += f.at(x);
                x += delta;
            }

            // Halves the previous estimate and adds the new midpoints' share: on [0, 1] at level 1
            // this gives 0.5 * (T0 + f(0.5)).
            return lastSum = 0.5 * (lastSum + sum * delta);
        }
    }

    @Override
    public void validateOrder() throws IllegalArgumentException {
        super.validateOrder();

        // Capping at 64 keeps the shift count n - 1 at most 63.
        if (maxIterations > 64) throw MessageFormatter.newIllegalArgument(Messages4.OUT_OF_RANGE, 0, 64);
    }

    @Deprecated
    public double evaluate(final double min, final double max) throws CodedException, ValuesException, IllegalArgumentException {
        return this.evaluate(solver, min, max);
    }

    @Override
    public double evaluate(final Signal f, final double min, final double max) throws CodedException, ValuesException, IllegalArgumentException {
        clearResult();
        checkBounds(min, max);
        validateOrder();

        // Level 0 here also resets lastSum, so an earlier call's state cannot leak into this one.
        double old = refine(f, min, max, 0), next;
        for (int i = 1; i <= maxIterations; ++i) {
            next = refine(f, min, max, i);
            if (i >= currentOrder) {
                // Converged when the change is within relTolerance of the mean of the two
                // magnitudes or within absTolerance.
                final double delta = MathUtil.abs(next - old), threshold = relTolerance * (MathUtil.abs(old) + MathUtil.abs(next)) * 0.5;
                if (delta <= threshold || delta <= absTolerance) {
                    setValue(next, i);
                    return value;
                }
            }

            old = next;
        }

        // Reports the iteration limit when no pair of levels agreed.
        throw new CodedException(maxIterations);
    }

    private double lastSum;
}
