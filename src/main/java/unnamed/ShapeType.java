package unnamed;

/**
 * The kind of a round shape, with the axis it lies around.
 */
public enum ShapeType {
    /** A circle in the x-y plane, lying around the z axis. */
    CIRCLE(0.0f, 0.0f, 1.0f);

    private final float axisX;
    private final float axisY;
    private final float axisZ;

    ShapeType(float axisX, float axisY, float axisZ) {
        this.axisX = axisX;
        this.axisY = axisY;
        this.axisZ = axisZ;
    }

    /** @return a new point: the unit direction of the axis the shape lies around */
    public InterpolatablePoint getKind() {
        // A new Vector32 on each call, so callers do not share one point.
        return new Vector32(axisX, axisY, axisZ);
    }
}
