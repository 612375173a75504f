package unnamed;

/**
 * A raster that carries a matrix of integer coefficients, as {@link ScaledTransformer} reads it from its canvas.
 */
public interface ImageRaster {

    /**
     * The matrix's integer coefficients, in one int array.
     */
    int[] getMatrix();
}
