package unnamed;

/**
 * Converts an angle ({@link DegreesConverter}); not the number reader {@link DoubleConverter}.
 */
public abstract class AngleConverter {

    /** The angle in degrees. */
    public abstract double toDegrees(double radian);
}
