package unnamed;

/**
 * A three-dimensional point with float components.
 */
public class Vector32 implements InterpolatablePoint {
    public float x;
    public float y;
    public float z;

    public Vector32() {
    }

    public Vector32(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector32 set(InterpolatablePoint p) {
        this.x = p.getX();
        this.y = p.getY();
        this.z = p.getZ();
        return this;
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

    public Vector32 copy() {
        return new Vector32(x, y, z);
    }

    public Vector32 scale(float factor) {
        return new Vector32(x * factor, y * factor, z * factor);
    }

    public Vector32 toVector() {
        Vector32 v = copy();
        float len = length();
        if (len > 0) {
            v.x /= len;
            v.y /= len;
            v.z /= len;
        }
        return v;
    }

    public Vector32 cross(InterpolatablePoint o) {
        return new Vector32(y * o.getZ() - o.getY() * z, z * o.getX() - o.getZ() * x, x * o.getY() - o.getX() * y);
    }

    public float dot(InterpolatablePoint o) {
        return x * o.getX() + y * o.getY() + z * o.getZ();
    }

    public float length() {
        return (float) Math.sqrt(x * x + y * y + z * z);
    }
}
