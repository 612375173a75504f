/*
 * Rate functions of two arguments, with shared ready-made instances created once when the class
 * loads. Helpers wrap any instance in a delayed or scaled Function.
 */
package unnamed;

@Deprecated
public abstract class RateFunction implements Rate {

    public static final RateFunction DEFAULT;

    public static final RateFunction LINEAR;

    public static final RateFunction STEP;

    public static final RateFunction SMOOTH;

    public static final RateFunction SINUSOID;

    public static final RateFunction CONSTANT;

    static {
        LINEAR = new LinearRate();
        CONSTANT = new ConstantRate();
        DEFAULT = new MultiplyOp();
        STEP = new StepRate();
        SMOOTH = new SmoothRate();
        SINUSOID = new PowerFunction();
    }

    public Function createDelayed(double a) {

        // The wrapper keeps this instance and the given amount.
        return new DelayedFunction(this, a);
    }

    public Function createScaled(double a) {

        return new ScaledFunction(this, a);
    }

    public abstract double apply(double x, double t) throws ValuesException;

}
