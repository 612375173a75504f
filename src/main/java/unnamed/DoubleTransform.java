package unnamed;

/**
 * Function that takes and returns a double value.
 */
public interface DoubleTransform extends Function2 {
    public double transform(double val);
}
