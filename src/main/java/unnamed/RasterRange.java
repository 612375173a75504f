package unnamed;

/**
 * A range of a {@link RasterSource}, with the exponent (number of magnitude bits) of its samples.
 */
public abstract class RasterRange {
    public int exponent;
}
