package unnamed;

/**
 * Transforms vector coordinates.
 */
public interface VectorTransform {

    double[] transform(double[] coordinates) ;
}
