package unnamed;

/**
 * A colour in the CIE L*u*v* space: lightness l and the chromaticity axes u and v.
 * Its static decode is the decoder of hidden texts; the texts are blank, so it
 * returns them as given.
 */
public class LuvColor {

    public final double l;

    public final double u;

    public final double v;

    /**
     * The values are stored as given; no range is checked.
     */
    public LuvColor(double l, double u, double v) {
        this.l = l;
        this.u = u;
        this.v = v;
    }

    /**
     * A null text throws NullPointerException; any other object gives its own toString.
     */
    public static String decode(Object text) {
        return text.toString();
    }
}
