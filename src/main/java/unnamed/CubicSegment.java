package unnamed;

/**
 * A cubic piece of a spline: {@code a + b*u + c*u^2 + d*u^3}.
 */
public class CubicSegment implements SplineSegment {

    private final float a;
    private final float b;
    private final float c;
    private final float d;

    public CubicSegment(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public float evaluate(float u) {
        // Horner form. Example: a=1, b=2, c=0, d=1 at u=2 gives 13.
        return ((d * u + c) * u + b) * u + a;
    }
}
