package unnamed;

/**
 * A model that {@link ModelLoader} loads: its name and label, its extent along the three axes, its offset
 * and position. Applying a rotation turns its extent about the third axis.
 */
public class Model {

    private final String name;
    private final String label;
    private double dx;
    private double dy;
    private final double dz;
    private final double offset;
    private final SpacePosition position;

    public Model(String name, String label, double dx, double dy, double dz, double offset, SpacePosition position) {
        this.name = name;
        this.label = label;
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
        this.offset = offset;
        this.position = position;
    }

    /**
     * Turns the model about the third axis by the given angle, in degrees.
     */
    public void apply(double rotation) {
        double angle = Math.toRadians(rotation);
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        // Both lines use the old dx and dy, so the results wait in locals; rotating (1, 0) by 90
        // gives about (0, 1). dz stays as it was.
        double x = dx * cos - dy * sin;
        double y = dx * sin + dy * cos;
        dx = x;
        dy = y;
    }
}
