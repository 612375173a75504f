package unnamed;

/**
 * A real function of one real variable.
 * <p>
 * Implementations write its one method as {@code evaluate}; callers also ask for it as {@code value},
 * {@code valueAt} and {@code at}, which give the same value.
 */
public interface Signal {

    double evaluate(double x);

    /**
     * All three aliases forward, so implementations only write evaluate.
     */
    default double value(double x) {
        return evaluate(x);
    }

    default double valueAt(double x) {
        return evaluate(x);
    }

    default double at(double x) {
        return evaluate(x);
    }
}
