package unnamed;

/**
 * A three-dimensional point with float components. Besides the arithmetic of {@link CircleShape} it has the
 * methods that change the point in place (set, assign, copyFrom, addInPlace, offset, translate, minimize,
 * maximize, rotateAroundAxis); the others give a new point.
 */
public class Vector32 extends CircleShape {
    /** The largest point, to start a running minimum from. */
    public static final Vector32 MAX_VALUE = new Vector32(Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE);
    /** The smallest point, to start a running maximum from. */
    public static final Vector32 MIN_VALUE = new Vector32(-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
    /** The unit step along the first (x) axis. */
    public static final Vector32 FIRST_AXIS = new Vector32(1.0f, 0.0f, 0.0f);
    /** The unit step along the second (y) axis. */
    public static final Vector32 SECOND_AXIS = new Vector32(0.0f, 1.0f, 0.0f);
    /** The unit step along the third (z) axis. */
    public static final Vector32 THIRD_AXIS = new Vector32(0.0f, 0.0f, 1.0f);
    /** The origin. */
    public static final Vector32 REFERENCE = new Vector32();

    public Vector32() {
    }

    public Vector32(float x, float y, float z) {
        super(x, y, z);
    }

    public Vector32(InterpolatablePoint p) {
        super(p.getX(), p.getY(), p.getZ());
    }

    /**
     * Returns this point so calls can be chained.
     */
    public Vector32 set(InterpolatablePoint p) {
        this.x = p.getX();
        this.y = p.getY();
        this.z = p.getZ();
        return this;
    }

    public Vector32 set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    /** Sets this point to the other. @return this point */
    public Vector32 assign(InterpolatablePoint p) {
        return set(p);
    }

    /** Sets this point to the other. @return this point */
    public Vector32 copyFrom(InterpolatablePoint p) {
        return set(p);
    }

    /** @return a new copy of this point */
    public Vector32 duplicate() {
        return copy();
    }

    /** Adds the other point to this one. @return this point */
    public Vector32 addInPlace(InterpolatablePoint p) {
        this.x += p.getX();
        this.y += p.getY();
        this.z += p.getZ();
        return this;
    }

    /** Moves this point by the other. @return this point */
    public Vector32 offset(InterpolatablePoint p) {
        return addInPlace(p);
    }

    /** Moves this point by the other. @return this point */
    public Vector32 translate(InterpolatablePoint p) {
        return addInPlace(p);
    }

    /** Keeps in each component the smaller of this point's and the other's. @return this point */
    public Vector32 minimize(InterpolatablePoint p) {
        // This changes the point. Start a running minimum from MAX_VALUE.duplicate(), not from the
        // shared constant, or every user sees the change.
        this.x = RandomUtil.min(this.x, p.getX());
        this.y = RandomUtil.min(this.y, p.getY());
        this.z = RandomUtil.min(this.z, p.getZ());
        return this;
    }

    /** Keeps in each component the larger of this point's and the other's. @return this point */
    public Vector32 maximize(InterpolatablePoint p) {
        // MIN_VALUE uses -Float.MAX_VALUE because Float.MIN_VALUE is the smallest positive float,
        // not the most negative. Run maxima on a duplicate too.
        this.x = RandomUtil.max(this.x, p.getX());
        this.y = RandomUtil.max(this.y, p.getY());
        this.z = RandomUtil.max(this.z, p.getZ());
        return this;
    }

    /** Turns this point about the axis by the angle (radians, right-handed). @return this point */
    public Vector32 rotateAroundAxis(InterpolatablePoint axis, float angle) {
        // rotate works out the turned point, and set copies it back into this one.
        return set(rotate(axis, angle));
    }

    /** @return a new point holding the sum */
    public Vector32 plus(InterpolatablePoint p) {
        return add(p);
    }

    /** @return a new point moved by the given amounts */
    public Vector32 shift(float dx, float dy, float dz) {
        // Leaves this point unchanged.
        return new Vector32(x + dx, y + dy, z + dz);
    }

    /** @return a new point holding the other minus this one */
    public Vector32 differenceTo(InterpolatablePoint p) {
        return vectorTo(p);
    }

    /** @return a new point holding the given point's offset from this one (the point minus this one) */
    public Vector32 classifyValue(ComboBoxPainter p) {
        return vectorTo(p);
    }

    /** @return a new point holding this one minus the other: where this point lies as seen from the other */
    public Vector32 relativeTo(InterpolatablePoint p) {
        // The opposite direction to differenceTo: A.relativeTo(B) is A minus B.
        return subtract(p);
    }

    /** @return a new point holding the cross product with the other */
    public Vector32 crossed(InterpolatablePoint p) {
        return cross(p);
    }

    /** @return a new point pointing the other way */
    public Vector32 negated() {
        return getInverted();
    }

    /** @return a new point pointing the other way */
    public Vector32 inverted() {
        return getInverted();
    }

    /** @return a new point of unit length in the direction of this one */
    public Vector32 normalized() {
        return toVector();
    }

    /** @return a new point in the direction of this one with the given length (a zero point stays zero) */
    public Vector32 withLength(float length) {
        return toVector().scale(length);
    }

    /** @return the distance to the other point */
    public float distanceTo(InterpolatablePoint p) {
        // The square root is taken in double and then cast to float.
        return (float) Math.sqrt(distanceSquaredTo(p));
    }

    /** @return true when no component differs from the other's by more than the tolerance */
    public boolean isNear(InterpolatablePoint p, float tolerance) {
        // Checks each axis separately, with the tolerance inclusive. So (0,0,0) and (1,1,1) are
        // near at tolerance 1, though they are about 1.73 apart.
        return RandomUtil.abs(x - p.getX()) <= tolerance && RandomUtil.abs(y - p.getY()) <= tolerance
                && RandomUtil.abs(z - p.getZ()) <= tolerance;
    }
}
