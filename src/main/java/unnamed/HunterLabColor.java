package unnamed;

/**
 * A colour in the Hunter Lab space: lightness l and the opponent axes a and b.
 * Its static decode is the decoder of hidden texts; the texts are blank, so it
 * returns them as given.
 */
public class HunterLabColor {

    public final double l;

    public final double a;

    public final double b;

    /**
     * The values are kept as given, with no range check.
     */
    public HunterLabColor(double l, double a, double b) {
        this.l = l;
        this.a = a;
        this.b = b;
    }

    /**
     * The text must not be null, since toString on null throws NullPointerException.
     */
    public static String decode(Object text) {
        return text.toString();
    }
}
