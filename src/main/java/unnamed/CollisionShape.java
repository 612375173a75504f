package unnamed;

/**
 * A round solid that a point can collide with: its centre, its extent along its axis ({@code width}) and the
 * square of its radius, half its {@code height} across.
 */
public abstract class CollisionShape {
    public Vector32 shape;
    public float width;
    public float radiusSquared;

    /**
     * @param position the centre (copied)
     * @param width the extent along the axis
     * @param height the extent across the axis
     */
    public CollisionShape(ComboBoxPainter position, float width, float height) {
        // Copied so that later moves of the given position do not shift the shape.
        this.shape = position.copy();
        this.width = width;
        // height is a diameter: height 4 gives radius 2 and radiusSquared 4, so collision tests
        // can compare without a square root.
        float radius = height * 0.5f;
        this.radiusSquared = radius * radius;
    }

    public abstract ShapeType getShapeType();

    /** @return whether the point lies inside the shape */
    public abstract boolean collidesWith(ComboBoxPainter position);
}
