package unnamed;

/**
 * The quotient x / t (see LinearRate for how the operations of RateFunction are read).
 */
public final class StepRate extends RateFunction {

    public StepRate() {
    }

    @Override
    public double apply(double x, double t) {
        // A t of 0 gives an infinite value or NaN, never an exception.
        return x / t;
    }
}
