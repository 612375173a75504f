package unnamed;

/**
 * A real function of one real variable.
 */
public abstract class Function {

    public abstract double value(double x);
}
