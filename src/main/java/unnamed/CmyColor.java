package unnamed;

/**
 * A colour in the CMY space: cyan c, magenta m and yellow y, each 0..1.
 */
public final class CmyColor {

    public final double c;

    public final double m;

    public final double y;

    /**
     * There is no range check: values outside 0..1 are stored as given.
     */
    public CmyColor(double c, double m, double y) {
        this.c = c;
        this.m = m;
        this.y = y;
    }
}
