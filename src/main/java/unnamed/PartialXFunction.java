package unnamed;

/**
 * The first partial derivative in x of a bicubic patch: the coefficients of that derivative (made by the patch)
 * summed against the powers of x and y that the derivative leaves.
 */
public class PartialXFunction implements SurfaceFunction {

    private final BicubicSplineFunction function;

    private final double[][] coefficients;

    public PartialXFunction(BicubicSplineFunction function, double[][] coefficients) {
        this.function = function;
        this.coefficients = coefficients;
    }

    public double value(double x, double y) {
        // Differentiating 1, x, x², x³ leaves 0, 1, 2x, 3x², but these powers lack the factors 2
        // and 3, so those factors must come with the coefficients.
        double[] xPowers = new double[] {0.0, 1.0, x, x * x};
        double[] yPowers = new double[] {1.0, y, y * y, y * y * y};
        return BicubicSplineFunction.evaluate(this.function, xPowers, yPowers, this.coefficients);
    }
}
