package unnamed;

/**
 * The angle of the point (t, x), atan2(x, t) (see LinearRate for how the operations of RateFunction are
 * read).
 */
public final class SmoothRate extends RateFunction {

    public SmoothRate() {
    }

    @Override
    public double apply(double x, double t) {
        // atan2 takes the vertical part first, so x is vertical: atan2(1, 0) is pi/2.
        return Math.atan2(x, t);
    }
}
