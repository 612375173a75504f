/*
 * Holds three doubles that are final and set once by the constructor.
 */
package unnamed;

/**
 * Three fitted coefficients.
 */
public final class Point3 {
    public final double x;
    public final double y;
    public final double z;

    public Point3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
