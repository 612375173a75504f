package unnamed;

/**
 * A real function of one real variable.
 * <p>
 * The code writes its one method under four names: {@code value}, {@code apply}, {@code evaluate} and
 * {@code exp}. Each subclass overrides exactly one of them, and each name gives that one's value (a subclass
 * that overrode none would call round the four without end).
 */
public abstract class Function {

    public double value(double x) {
        return apply(x);
    }

    public double apply(double x) {
        return evaluate(x);
    }

    public double evaluate(double x) {
        return exp(x);
    }

    /**
     * Closes the cycle back to value; overriding any one name breaks it.
     */
    public double exp(double x) {
        return value(x);
    }
}
