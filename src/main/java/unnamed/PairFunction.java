package unnamed;

/**
 * A function of two numbers (its classes give it as {@code apply(double, double)}).
 */
public interface PairFunction {
}
