package unnamed;

/**
 * A colour in the CIE L*a*b* space: lightness l and the opponent axes a and b.
 * Its static decode and unscramble are decoders of hidden texts; the texts are
 * blank, so they return them as given.
 */
public class LabColor {

    public final double l;

    public final double a;

    public final double b;

    public LabColor(double l, double a, double b) {
        this.l = l;
        this.a = a;
        this.b = b;
    }

    /**
     * Both static methods only return text.toString(); they use no colour field and throw
     * NullPointerException on null.
     */
    public static String decode(Object text) {
        return text.toString();
    }

    public static String unscramble(Object text) {
        return text.toString();
    }
}
