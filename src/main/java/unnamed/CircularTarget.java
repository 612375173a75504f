/*
 * An emitter whose target region is a flat disc. A point counts only when its z lies within half
 * the offset of the circle's z and its planar distance is inside the squared radius.
 */
package unnamed;

public class CircularTarget extends AbstractPathEmitter {
    public CircularTarget(InterpolatablePoint aCircle, float aRadiusSquared, float aThickness) {
        super(aCircle, aRadiusSquared, aThickness);
    }

    @Override
    public ShapeType createKernel() {
        return ShapeType.CIRCLE;
    }

    @Override
    public boolean accepts(InterpolatablePoint aPoint) {
        // Example: an offset of 2 accepts |dz| below 1. The test is strict, so |dz| equal to 1 is
        // refused.
        if (MathUtil.abs(aPoint.getZ() - ((CircleShape)this.position).z) < (double)this.offset * 0.5D) {
            float deltaX = aPoint.getX() - ((CircleShape)this.position).x;
            float deltaY = aPoint.getY() - ((CircleShape)this.position).y;
            // Squared distances are compared, so no square root is needed. Deltas (3, 4) give 25,
            // which is accepted only if amplitudeSquared exceeds 25.
            if (Math.abs(deltaY * deltaY + deltaX * deltaX) < this.amplitudeSquared) {
                return true;
            }
        }

        return false;
    }
}
