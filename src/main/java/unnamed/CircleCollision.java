package unnamed;

/**
 * Tests a point against a circular shape: its x must lie within half the width of the shape's x,
 * and its y and z offsets must fall inside the radius.
 */
public class CircleCollision extends CollisionShape {

    public CircleCollision(final ComboBoxPainter position,
            final float width, final float height) {
        super(position, width, height);
    }


    @Override
    public ShapeType getShapeType() {
        return ShapeType.CIRCLE;
    }


    @Override
    public boolean collidesWith(final ComboBoxPainter position) {
        if (MathUtil.abs(position.getX() - ((CircleShape) shape).x) < width * 0.5) {
            // The two squared offsets are summed and compared with radiusSquared, so offsets 3 and
            // 4 give 25 and no square root is taken.
            final float xDifference = position.getY() - ((CircleShape) shape).y;
            final float yDifference = position.getZ() - ((CircleShape) shape).z;
            if (Math.abs(
                    xDifference * xDifference + yDifference * yDifference) < radiusSquared) {
                return true;
            }
        }

        return false;

    }

}
