package unnamed;

/**
 * The axes that a {@link FieldOrder} turns about, one after another: ALPHA, BETA and GAMMA are the unit
 * vectors of x, y and z.
 */
public class FieldKind extends Triple {

    public static final FieldKind ALPHA = new FieldKind(1, 0, 0);

    public static final FieldKind BETA = new FieldKind(0, 1, 0);

    public static final FieldKind GAMMA = new FieldKind(0, 0, 1);

    /**
     * Private, so the three unit axes are the only instances made here and can be compared by
     * identity.
     */
    private FieldKind(double x, double y, double z) {
        super(x, y, z);
    }
}
