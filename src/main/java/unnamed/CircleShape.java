package unnamed;

/**
 * A point or direction in three dimensions with float components, and the arithmetic that the triangle,
 * intersection and mesh code do on it. {@link Vector32} extends it. Methods that give a point give a new one,
 * except those that say they change this one.
 */
public class CircleShape implements ComboBoxPainter, Tuple3 {
    public float x;
    public float y;
    public float z;

    public CircleShape() {
    }

    public CircleShape(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** @return a new point holding the cross product of the two */
    public static Vector32 crossOf(CircleShape a, CircleShape b) {
        // Gives a new point, so neither a nor b changes.
        return a.cross(b);
    }

    /** @return a new point holding the sum of the two */
    public static Vector32 sumOf(CircleShape a, CircleShape b) {
        return a.add(b);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    public float weightA() {
        // The x component read as the first barycentric weight, as ComboBoxPainter declares.
        return x;
    }

    public float weightB() {
        return y;
    }

    public float weightC() {
        return z;
    }

    public Vector32 copy() {
        // Always gives a Vector32, even when this is a plain CircleShape.
        return new Vector32(x, y, z);
    }

    public Vector32 getVector() {
        // Gives a copy, so changing the result leaves this point alone.
        return copy();
    }

    public Vector32 scale(float factor) {
        return new Vector32(x * factor, y * factor, z * factor);
    }

    /** @return a new point scaled by the factor */
    public Vector32 multiply(float factor) {
        return scale(factor);
    }

    /** @return a new point scaled by the factor */
    public Vector32 times(float factor) {
        return scale(factor);
    }

    /** Scales this point by the factor. @return this point */
    public CircleShape scaleBy(float factor) {
        // Changes this point in place, unlike scale and multiply, which give a new one.
        x *= factor;
        y *= factor;
        z *= factor;
        return this;
    }

    public Vector32 toVector() {
        Vector32 v = copy();
        float len = length();
        // A zero length would divide by zero, so the copy is returned unchanged. Example: (3, 0,
        // 4) has length 5 and gives (0.6, 0, 0.8).
        if (len > 0) {
            v.x /= len;
            v.y /= len;
            v.z /= len;
        }
        return v;
    }

    /** @return a new point of unit length in the direction of this one (a zero point stays zero) */
    public Vector32 normalize() {
        return toVector();
    }

    /**
     * @return a new point of unit length along this one: taken as the normal of a plane, the unit direction
     *         perpendicular to that plane
     */
    public Vector32 perpendicular() {
        return toVector();
    }

    public Vector32 cross(InterpolatablePoint o) {
        // Right-handed: (1, 0, 0) crossed with (0, 1, 0) gives (0, 0, 1).
        return new Vector32(y * o.getZ() - o.getY() * z, z * o.getX() - o.getZ() * x, x * o.getY() - o.getX() * y);
    }

    /** @return a new point holding the cross product with the other */
    public Vector32 crossProduct(InterpolatablePoint o) {
        return cross(o);
    }

    public float dot(InterpolatablePoint o) {
        return x * o.getX() + y * o.getY() + z * o.getZ();
    }

    public float length() {
        // The squares are taken in float, so components beyond about 1.8e19 make the length
        // infinite.
        return (float) Math.sqrt(x * x + y * y + z * z);
    }

    /** @return the length */
    public float magnitude() {
        return length();
    }

    public float lengthSquared() {
        // Skips the square root; use it to compare lengths.
        return x * x + y * y + z * z;
    }

    public float magSquared() {
        return lengthSquared();
    }

    public float distanceSquaredTo(InterpolatablePoint o) {
        float dx = x - o.getX();
        float dy = y - o.getY();
        float dz = z - o.getZ();
        return dx * dx + dy * dy + dz * dz;
    }

    /** @return true when every component is within float precision of zero */
    public boolean isZeroVector() {
        // 1.1920929E-7f is 2^-23, the gap between 1f and the next float.
        return RandomUtil.abs(x) < 1.1920929E-7f && RandomUtil.abs(y) < 1.1920929E-7f
                && RandomUtil.abs(z) < 1.1920929E-7f;
    }

    public Vector32 add(InterpolatablePoint o) {
        return new Vector32(x + o.getX(), y + o.getY(), z + o.getZ());
    }

    /** Adds the other point to this one. @return this point */
    public CircleShape addLocal(InterpolatablePoint o) {
        // Changes this point in place, unlike add.
        x += o.getX();
        y += o.getY();
        z += o.getZ();
        return this;
    }

    /** Adds the other point to this one. @return this point */
    public CircleShape combine(InterpolatablePoint o) {
        return addLocal(o);
    }

    /** @return a new point holding this one minus the other */
    public Vector32 subtract(InterpolatablePoint o) {
        return new Vector32(x - o.getX(), y - o.getY(), z - o.getZ());
    }

    public Vector32 sub(InterpolatablePoint o) {
        return subtract(o);
    }

    public Vector32 minus(InterpolatablePoint o) {
        return subtract(o);
    }

    public Vector32 vectorTo(InterpolatablePoint o) {
        // Gives the other point minus this one, the opposite sign of subtract.
        return new Vector32(o.getX() - x, o.getY() - y, o.getZ() - z);
    }

    public Vector32 getInverted() {
        return new Vector32(-x, -y, -z);
    }

    /** @return a new point on the straight way from this point (t = 0) to the other (t = 1) */
    public Vector32 interpolate(InterpolatablePoint o, float t) {
        // t is not clamped: values outside 0..1 go beyond the ends. From (0, 0, 0) to (2, 4, 6), t
        // = 0.5 gives (1, 2, 3).
        return new Vector32(x + (o.getX() - x) * t, y + (o.getY() - y) * t, z + (o.getZ() - z) * t);
    }

    /** {@link #interpolate(InterpolatablePoint, float)} under its other name. */
    public Vector32 pointAt(InterpolatablePoint o, float t) {
        return interpolate(o, t);
    }

    public Vector32 rotate(InterpolatablePoint axis, float angle) {
        // Rodrigues' rotation formula: v cos + (k × v) sin + k (k · v)(1 − cos), with the axis
        // made unit length and the angle in radians.
        Vector32 k = axis.toVector();
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        Vector32 kxv = k.cross(this);
        float kv = k.dot(this) * (1 - cos);
        return new Vector32(x * cos + kxv.x * sin + k.x * kv, y * cos + kxv.y * sin + k.y * kv,
                z * cos + kxv.z * sin + k.z * kv);
    }

    public float angleBetween(InterpolatablePoint o, boolean normalize) {
        float dot;
        if (normalize) {
            // Without normalize, both points must already be unit length; a dot outside [-1, 1]
            // makes acos return NaN.
            dot = toVector().dot(o.toVector());
        } else {
            dot = dot(o);
        }
        return (float) Math.acos(dot);
    }

    @Override
    public boolean equals(Object obj) {
        // Any InterpolatablePoint with the same components is equal, whatever its class;
        // components are compared exactly, so NaN never matches.
        if (obj instanceof InterpolatablePoint) {
            InterpolatablePoint other = (InterpolatablePoint) obj;
            return x == other.getX() && y == other.getY() && z == other.getZ();
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (31 * Float.floatToIntBits(x) + Float.floatToIntBits(y)) * 31 + Float.floatToIntBits(z);
    }
}
