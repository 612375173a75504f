package unnamed;

/**
 * A step that gives the colour matrix for the image's metadata (a {@link HandlerRegistry} keeps one per
 * camera type). The matrices are given as integer coefficients and a scale.
 */
public abstract class HandlerProvider extends ImageProcessor {

    public HandlerProvider() {
        super(Defaults.DEFAULT);
    }

    /**
     * @return the colour matrix for the context's metadata, or null
     */
    public abstract Matrix3x3 getHandler(MetadataContext context);

    /**
     * @return the matrix whose elements are the given coefficients times the scale, row by row
     */
    public static Matrix3x3 buildHandler(int[] coefficients, double scale) {
        // The matrix gets one element per coefficient. For example, coefficient 10000 with scale
        // 0.0001 gives 1.0.
        double[] elements = new double[coefficients.length];
        for (int i = 0; i < coefficients.length; i++) {
            // The int is widened to double before the multiply, so no int overflow can occur.
            elements[i] = coefficients[i] * scale;
        }
        return new Matrix3x3(elements);
    }
}
