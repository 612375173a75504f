package unnamed;

/**
 * The sum x + t. The class names of RateFunction's operations do not say what they compute; this one and
 * ConstantRate, StepRate and SmoothRate are read from their places in its set beside the product (MultiplyOp)
 * and the power (PowerFunction): sum, difference, product, quotient, angle, power.
 */
public final class LinearRate extends RateFunction {

    public LinearRate() {
    }

    @Override
    public double apply(double x, double t) {
        // A plain sum; e.g. x = 2 and t = 3 give 5, and an overflow gives infinity.
        return x + t;
    }
}
