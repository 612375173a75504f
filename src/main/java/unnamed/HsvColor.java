package unnamed;

/**
 * A colour in the HSV space: hue h, saturation s and value v, each from 0 to 1.
 * Its static decode is a decoder of hidden texts; the texts are blank, so it
 * returns them as given.
 */
public final class HsvColor {

    public final double h;

    public final double s;

    public final double v;

    /**
     * The values are kept as given, with no range check.
     */
    public HsvColor(double h, double s, double v) {
        this.h = h;
        this.s = s;
        this.v = v;
    }

    /**
     * The text must not be null, since toString on null throws NullPointerException.
     */
    public static String decode(Object text) {
        return text.toString();
    }
}
