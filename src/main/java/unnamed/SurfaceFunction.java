package unnamed;

/**
 * A real function of two real variables.
 */
public interface SurfaceFunction {

    double value(double x, double y);
}
