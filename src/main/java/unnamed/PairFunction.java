package unnamed;

/**
 * A function of two numbers.
 */
public interface PairFunction {

    double apply(double x, double y);
}
