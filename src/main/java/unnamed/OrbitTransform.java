/*
 * Holds a base Sphere and two angle limits, and maps a pair of angles to a point scaled by the
 * sphere's radius and placed at its position. Default construction uses radius 1 around a new
 * Vector32, with angles π and 2π.
 */
package unnamed;

public class OrbitTransform implements SeparatorPainter {
    public float halfAngle;
    public float fullAngle;
    public Sphere base;

    public OrbitTransform() {
        this(1.0F);
    }

    public OrbitTransform(float rad) {
        this(new Sphere(new Vector32(), rad));
    }

    public int countRings(int z) {
        return z;
    }

    public void setHalfAngle(float ha) {
        // Stores half the argument, passed through RandomUtil.wrap with π; getSweep returns this
        // value.
        halfAngle = RandomUtil.wrap(ha / 2.0F, (float) Math.PI);
    }

    public Vector32 pointAt(Vector32 target, float theta, float phi) {
        // Theta is shifted by -π/2 before its sine and cosine are taken; target is filled, then
        // scaled by the radius and offset by the base.
        theta -= (float) (Math.PI / 2);
        float st = RandomUtil.sin(theta);
        float sp = RandomUtil.sin(phi);
        float ct = RandomUtil.cos(theta);
        float cp = RandomUtil.cos(phi);
        float st1 = RandomUtil.cosOf(st) * RandomUtil.sinOf(st);
        target.x = st1 * RandomUtil.cosOf(sp) * RandomUtil.sinOf(sp);
        target.y = RandomUtil.cosOf(ct) * RandomUtil.sinOf(ct);
        target.z = st1 * RandomUtil.cosOf(cp) * RandomUtil.sinOf(cp);
        return target.scale(base.radius).offset(base);
    }

    public float getSweep() {
        return halfAngle;
    }

    public void setFullAngle(float fa) {
        fullAngle = RandomUtil.wrap(fa, (float) (Math.PI * 2));
    }

    public int countSlices(int in) {
        return in;
    }

    /**
     * Returns fullAngle, the value stored by setFullAngle.
     */
    public float getHeight() {
        return fullAngle;
    }

    public OrbitTransform(Sphere s) {
        halfAngle = (float) Math.PI;
        fullAngle = (float) (Math.PI * 2);
        base = s;
    }
}
