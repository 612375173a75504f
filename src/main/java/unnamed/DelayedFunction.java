package unnamed;

/**
 * A two-argument function with its first argument held fixed: value(x) is rate.apply(fixed, x).
 */
public class DelayedFunction extends Function {

    private final RateFunction rate;

    private final double fixed;

    public DelayedFunction(RateFunction rate, double fixed) {
        this.rate = rate;
        this.fixed = fixed;
    }

    @Override
    public double value(double x) {
        // The fixed value always goes first: with fixed 5, value(2) calls rate.apply(5, 2).
        return rate.apply(fixed, x);
    }
}
