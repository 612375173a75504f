package unnamed;

/**
 * A two-argument function with its second argument held fixed: value(x) is rate.apply(x, fixed).
 */
public class ScaledFunction extends Function {

    private final RateFunction rate;

    private final double fixed;

    public ScaledFunction(RateFunction rate, double fixed) {
        this.rate = rate;
        this.fixed = fixed;
    }

    @Override
    public double value(double x) {
        return rate.apply(x, fixed);
    }
}
