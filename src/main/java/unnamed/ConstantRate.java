package unnamed;

/**
 * The difference x - t (see LinearRate for how the operations of RateFunction are read).
 */
public final class ConstantRate extends RateFunction {

    public ConstantRate() {
    }

    @Override
    public double apply(double x, double t) {
        // Operand order matters: apply(5, 2) gives 3, apply(2, 5) gives -3.
        return x - t;
    }
}
