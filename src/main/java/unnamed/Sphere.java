/*
 * A sphere that is its own centre point, since it extends Vector32, plus a radius bound to a
 * required XML attribute through field access. It offers ray intersection, point containment,
 * triangle overlap and surface tessellation. Tessellation goes through SurfaceTessellator wrapping
 * an OrbitTransform of this sphere.
 */
package unnamed;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class Sphere extends Vector32 implements PointFilter
{
    @XmlAttribute(required = true)
    public float radius;
    
    public TriangleSink tessellate(final int segments) {
        return this.transform((TriangleSink)null, segments);
    }
    
    public Sphere() {
        // A unit sphere centred on a new Vector32.
        this(new Vector32(), 1.0f);
    }
    
    public TriangleSink transform(final TriangleSink triangleSink, final int segments) {
        // A null sink is passed to tessellate by the single-argument form; the 1.0f is always
        // passed as the last argument.
        return new SurfaceTessellator(new OrbitTransform(this)).tessellate(triangleSink, segments, 1.0f);
    }
    
    public Vector32 projectOnto(final InterpolatablePoint vector3) {
        return this.differenceTo(vector3).normalize();
    }
    
    // returns both hit distances along the ray, or null when the ray misses
    public float[] intersectDistances(final Ray ray) {
        float[] array = null;
        // The discriminant is the squared radius minus the squared distance from the centre to the
        // ray's line, which is the squared offset length minus the squared projection. A negative
        // value means the line misses.
        final InterpolatablePoint offset = ray.offsetFrom(this);
        final float distanceSquared = offset.lengthSquared();
        final float projection = -offset.dot(ray.getDirection());
        final float discriminant = this.radius * this.radius - (distanceSquared - projection * projection);
        if (discriminant >= 0.0) {
            final float root = (float)Math.sqrt(discriminant);
            // Because root is never negative, near starts at least as large as far.
            float near = projection + root;
            float far = projection - root;
            // When both distances are negative, the sphere lies entirely behind the ray and null
            // is returned.
            if (!(near < 0.0f) || !(far < 0.0f)) {
                if (near > 0.0f && far > 0.0f) {
                    // When both distances are positive, they are ordered smallest first. Otherwise
                    // the non-negative root stays first, so projection 1 and root 3 give [4, -2].
                    if (near > far) {
                        final float swap = near;
                        near = far;
                        far = swap;
                    }
                }
                else if (far > 0.0f) {
                    final float swap = near;
                    near = far;
                    far = swap;
                }
                array = new float[] { near, far };
            }
        }
        return array;
    }
    
    public Sphere(final InterpolatablePoint vector3, final float radius) {
        super(vector3);
        this.radius = radius;
    }
    
    public Sphere(final float radius) {
        this(new Vector32(), radius);
    }
    
    public Sphere(final Sphere sphere) {
        // The given sphere serves as the centre point, and its radius is copied.
        this(sphere, sphere.radius);
    }
    
    public boolean overlaps(final Triangle2 triangle2, final Vector32 vector32) {
        // The given vector receives the triangle point closest to the centre, and that point is
        // then compared with the radius.
        vector32.set(triangle2.closestPoint(this));
        return vector32.subtract(this).lengthSquared() <= this.radius * this.radius;
    }
    
    public boolean accepts(final InterpolatablePoint vector3) {
        // Points on the surface count as inside. Squared lengths are compared, so no square root
        // is taken.
        return this.differenceTo(vector3).lengthSquared() <= this.radius * this.radius;
    }
}
