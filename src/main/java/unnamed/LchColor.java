package unnamed;

/**
 * A colour in the CIE L*C*h space: lightness l, chroma c and hue angle h in degrees.
 */
public final class LchColor {

    public final double l;

    public final double c;

    public final double h;

    public LchColor(double l, double c, double h) {
        this.l = l;
        this.c = c;
        // No range is enforced; a hue outside 0 to 360 is kept as given.
        this.h = h;
    }
}
