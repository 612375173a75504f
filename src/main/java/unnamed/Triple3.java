/*
 * An immutable triple of doubles.
 */
package unnamed;

public final class Triple3 {
    public final double x, y, z;

    public Triple3(double aX, double aY, double aZ) {
        this.x = aX;
        this.y = aY;
        this.z = aZ;
    }

    public final String toString() {
        // Joins x, y and z with decoded separator strings between them.
        return new StringBuffer().append(TextDecoder.decode("")).append(this.x).append(LabelResolver.decode(""))
                .append(this.y)
                .append(TextDecoder.decode("")).append(this.z).append("").toString();
    }
}
