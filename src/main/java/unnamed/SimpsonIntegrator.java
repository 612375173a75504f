/*
 * Simpson's rule integration built on repeated trapezoid refinement: each Simpson estimate is (4 *
 * T(i) - T(i-1)) / 3 from consecutive trapezoid levels. From currentOrder on, the loop stops when
 * two successive estimates agree within the relative or absolute tolerance, and throws
 * CodedException once maxIterations levels pass without that.
 */
package unnamed;

public class SimpsonIntegrator extends AbstractDegreeSolver {
    @Deprecated
    public SimpsonIntegrator(final Signal function) {
        super(function, 64);
    }

    public SimpsonIntegrator() {
        super(64);
    }

    @Override
    public void validateOrder() throws IllegalArgumentException {
        super.validateOrder();

        // Caps the levels at 64 so the trapezoid refinement's shift count, n - 1, stays below a
        // long's 64 bits.
        if (maxIterations > 64) throw MessageFormatter.newIllegalArgument(Messages4.OUT_OF_RANGE, 0, 64);
    }

    @Deprecated
    public double evaluate(final double min, final double max) throws CodedException, ValuesException, IllegalArgumentException {
        return this.evaluate(solver, min, max);
    }

    @Override
    public double evaluate(final Signal function, final double min, final double max) throws CodedException, ValuesException, IllegalArgumentException {
        clearResult();
        checkBounds(min, max);
        validateOrder();

        // A fresh trapezoid integrator is needed because refine keeps its previous sum, and the
        // levels must run 0, 1, 2 and on from the start.
        final TrapezoidIntegrator integrator = new TrapezoidIntegrator();
        // Order 1 returns after a single combination of levels 1 and 0, with no convergence test.
        if (currentOrder == 1) {
            final double value = (4 * integrator.refine(function, min, max, 1) -
                integrator.refine(function, min, max, 0)) / 3.0;
            setValue(value, 1);
            return this.value;
        }

        // old starts at 0, so the first comparison is against zero.
        double old = 0, trapezoid = integrator.refine(function, min, max, 0);
        for (int i = 1; i <= maxIterations; ++i) {
            final double next = integrator.refine(function, min, max, i), simpson = (4 * next - trapezoid) / 3.0;
            // Before currentOrder estimates are still built but not tested, so the trapezoid chain
            // stays in step.
            if (i >= currentOrder) {
                // The relative threshold uses the mean magnitude: estimates 1.0 and 1.002 with
                // relTolerance 0.01 give a threshold of about 0.01, and the 0.002 difference
                // passes.
                final double delta = MathUtil.abs(simpson - old), threshold = relTolerance * (MathUtil.abs(old) + MathUtil.abs(simpson)) * 0.5;
                if (delta <= threshold || delta <= absTolerance) {
                    setValue(simpson, i);
                    return value;
                }
            }

            old = simpson;
            trapezoid = next;
        }

        // Reports the iteration limit when no estimate converged.
        throw new CodedException(maxIterations);
    }
}
