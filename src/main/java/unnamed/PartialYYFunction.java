package unnamed;

/**
 * The second partial derivative in y of a bicubic patch: the coefficients of that derivative (made by the patch)
 * summed against the powers of x and y that the derivative leaves.
 */
public class PartialYYFunction implements SurfaceFunction {

    private final BicubicSplineFunction function;

    private final double[][] coefficients;

    public PartialYYFunction(BicubicSplineFunction function, double[][] coefficients) {
        this.function = function;
        this.coefficients = coefficients;
    }

    public double value(double x, double y) {
        double[] xPowers = new double[] {1.0, x, x * x, x * x * x};
        // Differentiating 1, y, y², y³ twice leaves 0, 0, 2, 6y; the factors 2 and 6 must come
        // with the coefficients. At y = 0.5 the powers are 0, 0, 1, 0.5.
        double[] yPowers = new double[] {0.0, 0.0, 1.0, y};
        return BicubicSplineFunction.evaluate(this.function, xPowers, yPowers, this.coefficients);
    }
}
