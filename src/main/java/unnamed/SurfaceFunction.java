package unnamed;

/**
 * A real function of two real variables ({@link BicubicSplineFunction} and its partial derivatives). The code
 * calls no member through this type.
 */
public interface SurfaceFunction {
}
