package unnamed;

/**
 * A parametric curve fitted to observed points: the points ({@link #curves}) and the curve's gradient with
 * respect to its parameters, which {@link ValueMatrixComputer} evaluates at each point.
 */
public class CurveLibrary {

    /** The gradient of a parametric curve with respect to its parameters. */
    public interface Gradient {

        /** The partial derivatives of the curve at x with respect to each of the parameters. */
        double[] evaluate(double x, double[] parameters);
    }

    public final CurveSet curves;

    /**
     * Private, and reached only through getEvaluator.
     */
    private final Gradient gradient;

    public CurveLibrary(CurveSet curves, Gradient gradient) {
        this.curves = curves;
        this.gradient = gradient;
    }

    /** The gradient of the library's curve. */
    public static Gradient getEvaluator(CurveLibrary library) {
        // Static accessor that returns the stored gradient itself, so every caller shares one
        // instance.
        return library.gradient;
    }
}
