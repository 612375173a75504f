package unnamed;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Description of a triangle. A triangle is described by three distinct vertices that should not lie in the same line.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Triangle2 implements PanelPainter {

    /**
     * Vertex A, B, C.
     */
    @XmlElement(required = true)
    public CircleShape vertexA;
    @XmlElement(required = true)
    public CircleShape vertexB;
    @XmlElement(required = true)
    public CircleShape vertexC;

    /**
     * Centroid vector.
     */
    @XmlTransient
    public CircleShape centroid;

    /**
     * Face normal vector.
     */
    @XmlElement(required = true)
    public CircleShape normal;


    /**
     * Creates a triangle from the given vertexes.
     *
     * @param a
     *        vertex A.
     * @param b
     *        vertex B.
     * @param c
     *        vertex C.
     */
    public Triangle2(final CircleShape a, final CircleShape b, final CircleShape c) {
        super();
        this.vertexA = a;
        this.vertexB = b;
        this.vertexC = c;
    }

    /**
     * Create an empty triangle.
     */
    public Triangle2() {
        super();
    }

    /**
     * Checks if the vertexes are oriented in clockwise order in the XY plane.
     * @return True if the vertexes are oriented in clockwise order.
     */
    public boolean isFrontFacingCheck() {
        return isClockwiseXY(vertexA, vertexB, vertexC);
    }

    /**
     * For two dimensions, if the vertexes of the triangle are oriented in clockwise order then its front-facing.
     *
     * @param a
     *        First vertex.
     * @param b
     *        Second vertex.
     * @param c
     *        Third vertex.
     * @return True if the vertexes of the triangle are oriented in clockwise order.
     */
    public static boolean isClockwiseXY(
        final CircleShape a,
        final CircleShape b,
        final CircleShape c) {
        return (b.x - a.x) * (c.y - a.y) - (c.x - a.x) * (b.y - a.y) < 0.0f;
    }

    /**
     * For two dimensions, if the vertexes of the triangle oriented in clockwise order then front-facing.
     * @param a First vertex.
     * @param b Second vertex.
     * @param c Third vertex.
     * @return True if the vertexes of the triangle are oriented in clockwise order.
     */
    public static boolean isClockwiseXZ(
        final CircleShape a,
        final CircleShape b,
        final CircleShape c) {
        return (b.x - a.x) * (c.z - a.z) - (c.x - a.x) * (b.z - a.z) < 0.0f;
    }

    /**
     * For two dimensions, if the vertexes of the triangle oriented in clockwise order then front-facing.
     * @param a First vertex.
     * @param b Second vertex.
     * @param c Third vertex.
     * @return True if the vertexes of the triangle are oriented in clockwise order.
     */
    public static boolean isClockwiseYZ(final CircleShape a, final CircleShape b, final CircleShape c) {
        return (b.y - a.y) * (c.z - a.z) - (c.y - a.y) * (b.z - a.z) < 0.0f;
    }


    /**
     * Compute centroid vector of this face.
     *
     * @return The result.
     */
    public CircleShape computeCentroid() {

        // -- Mid point of the three vertexes.
        this.centroid =
            this.vertexA
                .add(this.vertexB).addLocal(this.vertexC)
                .scale(1.0f / 3.0f);

        return this.centroid;
    }

    /**
     * Computes normal vector of this face (ABC).
     * @return The result.
     */
    public CircleShape computeNormal() {

        // -- normal to a vector (a, b, c) allows you to find a normalized normal one through
        // the coordinates ( a, b, c) / squarerootof(a*a + b*b + c*c).

        // Construct vectors from the vertexes
        //
        this.normal = this.vertexA.subtract(this.vertexC)
            .crossProduct(this.vertexA.subtract(this.vertexB)).normalize();

        return this.normal;
    }


    /**
     * Creates a triangle on the edge from b to c; the third vertex is moved away from the middle of the edge.
     *
     * @param b
     *        first vertex of the edge
     * @param c
     *        second vertex of the edge
     * @return The result
     */
    public static Triangle2 fromEdge(final CircleShape b, final CircleShape c) {
        CircleShape a=b.interpolate(c, 0.5f);
        CircleShape edge = c.subtract(b);
        a.addLocal(b.cross(edge.normalize()).times(edge.length() * MathUtil.PI / 2.0f));
        return new Triangle2(b, c, a);
    }

    /**
     * Set the vertexes.
     * @param a First vertex.
     * @param b Second vertex.
     * @param c Third vertex.
     */
    public void set(final CircleShape a, final CircleShape b, final CircleShape c) {
        this.vertexA = a;
        this.vertexB = b;
        this.vertexC = c;
    }

    /**
     * Reverse by swapping the A and C vertexes.
     * @return A reference to this triangle.
     */
    public Triangle2 reverse() {
        CircleShape tmp = this.vertexA;
        this.vertexA = this.vertexC;
        this.vertexC = tmp;
        return this;
    }

    // Interface implementation
    //
    @Override
    public boolean accepts(final ComboBoxPainter pnt) {
        // -- true if the point is on vertex of this triangle
        if (pnt.equals(this.vertexA) || pnt.equals(this.vertexB) || pnt.equals(this.vertexC))
        {
            return true;
        }


        // -- vectors to the three vertexes and normalize
        CircleShape u = pnt.vectorTo(this.vertexA).normalize();
        CircleShape v = pnt.vectorTo(this.vertexB).normalize();
        CircleShape w = pnt.vectorTo(this.vertexC).normalize();

        // -- join the arc of the last vector to the next one (a)
        float a = u.dot(v);
        float b = v.dot(w);
        float c = w.dot(u);
        final float angleSum = (float) (Math.acos(a) + Math.acos(b) + Math.acos(c));

        // -- If sum = 360 ° (2 pi) point is inside, otherwise is outside
        // e is introduced because of the approximate calculation of floating point that does not always arrival at
        // exactly 2 pi, but approximately
        // change e to suit your needs
        final float e = 0.005f;

        // -- if the sum is approximately one whole turn (360 degrees) then the point is inside the triangle
        return MathUtil.abs(angleSum - 6.2831855f) <= (e);
    }


    /**
     * Check if the vertexes are oriented in clockwise order in the XY plane.
     *
     * @return True if the vertexes are oriented in clockwise order.
     */
    public boolean isFrontFacing() {
        return isClockwiseXY(this.vertexA, this.vertexB, this.vertexC);
    }

    /**
     * Check if the vertexes are oriented in clockwise order in the XY plane.
     * @return True if the vertexes are oriented in clockwise order.
     */
    public boolean isOriented() {
        return isClockwiseXY(this.vertexA, this.vertexB, this.vertexC);
    }

    /**
     * Retrieve the Barycentric coordinates of the specified point based upon the vertex positions of this triangle.
     *
     * @param point
     *        point to query the Barycentric coordinates
     *
     * @return point to store Barycentric coordinate of the point.
     */
    public CircleShape barycentric(final ComboBoxPainter point) {
        final CircleShape n = this.vertexB.subtract(this.vertexA).cross(this.vertexC.subtract(this.vertexA));
        final CircleShape np = n.perpendicular();
        final float area = np.dot(n);
        final float bcx = np.dot(this.vertexB.vectorTo(point).cross(this.vertexC.vectorTo(point))) / area;
        final float bcy = np.dot(this.vertexC.vectorTo(point).cross(this.vertexA.vectorTo(point))) / area;
        return new CircleShape(bcx, bcy, 1.0f - bcx - bcy);

    }


    @Override
    public String toString() {
        return XorStringCipher.xorDecode(
                "")
            + this.vertexA
            + ""
            + this.vertexB
            + ""
            + this.vertexC;
    }


    /**
     * Transform Barycentric coordinates to world coordinates.
     *
     * @param zycords
     *        barycentric weights of the point
     *
     * @return the weighted sum of the three vertexes
     */
    public CircleShape transform(final ComboBoxPainter zycords) {
        return new CircleShape(
            this.vertexA.x * zycords.weightA() + this.vertexB.x * zycords.weightB()
                + this.vertexC.x * zycords.weightC(), this.vertexA.y * zycords.weightA()
            + this.vertexB.y * zycords.weightB() + this.vertexC.y
                * zycords.weightC(), this.vertexA.z * zycords.weightA()
            + this.vertexB.z * zycords.weightB() + this.vertexC.z * zycords.weightC());
    }

    /**
     * Find the point of the triangle closest to the given point.
     *
     * @param point
     *        the point to query
     *
     * @return the closest point of the triangle
     */
    public CircleShape closestPoint(final CircleShape point) {
        final CircleShape ab = this.vertexB.subtract(this.vertexA);
        final CircleShape ac = this.vertexC.subtract(this.vertexA);
        final CircleShape bc = this.vertexC.subtract(this.vertexB);

        // vectors from the vertexes to the point
        final ComboBoxPainter ap = point.subtract(this.vertexA);
        final ComboBoxPainter bp = point.subtract(this.vertexB);
        final ComboBoxPainter cp = point.subtract(this.vertexC);
        // vectors from the point to the vertexes
        final CircleShape pa = this.vertexA.subtract(point);
        final CircleShape pb = this.vertexB.subtract(point);
        final CircleShape pc = this.vertexC.subtract(point);

        // If the point is in vertex region outside of A, return A as the closest vertex
        final float d1 = ap.dot(ab);
        final float d2 = ap.dot(ac);
        if (d1 <= 0.0f && d2 <= 0.0f)
        {
            return this.vertexA;
        }

        final float d3 = bp.dot(this.vertexA.subtract(this.vertexB));
        final float da = cp.dot(this.vertexA.subtract(this.vertexC));
        final float d4 = bp.dot(bc);
        final float db = cp.dot(this.vertexB.subtract(this.vertexC));
        // If the point is in vertex region outside of B, return B as the closest vertex
        if (d3 <= 0.0f && d4 <= 0.0f)
        {
            return this.vertexB;
        }
        // If the point is in vertex region outside of C, return C as the closest vertex
        if (da <= 0.0f && db <= 0.0f)
        {
            return this.vertexC;
        }

        // The point is in the region of edge AB. The closest point is the projection on the edge.
        final ComboBoxPainter abp = ab.cross(ac);
        final float vd = abp.dot(pa.crossProduct(pb));
        if (vd <= 0.0f && d1 >= 0.0f && d3 >= 0.0f)
        {
            final float v = d1 / (d1 + d3);
            return this.vertexA.add(ab.scale(v));
        }
        // The point is in the region of edge BC. The closest point is the projection on the edge.
        final float vb = abp.dot(pb.crossProduct(pc));
        if (vb <= 0.0f && d4 >= 0.0f && db >= 0.0f)
        {
            final float w = d4 / (d4 + db);
            return this.vertexB.add(bc.scale(w));
        }
        // The point is in the region of edge CA. The closest point is the projection on the edge.
        final float vc = abp.dot(pc.crossProduct(pa));
        if (vc <= 0.0f && d2 >= 0.0f && da >= 0.0f)
        {
            final float w = d2 / (d2 + da);
            return this.vertexA.add(ac.scale(w));
        }
        // Otherwise is the inside point, falls on the polygon, a combination of the three vertexes of the triangle.
        final float u = vb / (vb + vc + vd);
        final float w = vc / (vb + vc + vd);
        return this.vertexA.multiply(u).addLocal(this.vertexB.multiply(w)).addLocal(this.vertexC.multiply(1 - u - w));
    }

    /**
     * Get the plane that represents the half space of the triangle.
     * @return The plane representing the triangle half space.
     */
    public BoundingBox3 getPlane() {

        BoundingBox3 plane = BoundingBox3.of(
                CircleShape.crossOf(CircleShape.crossOf(this.vertexA, this.vertexB), this.vertexC),
                CircleShape.sumOf(CircleShape.sumOf(this.vertexA, this.vertexB), this.vertexC));

        return plane;
    }


    /**
     * Gets the nearest of the point's projections on the triangle edges.
     *
     * @param pnt
     *        point.
     *
     * @return The nearest projected point.
     */
    public CircleShape nearestVertex(final ComboBoxPainter pnt) {
        CircleShape result = null;
        float d = Float.MAX_VALUE;
        float dd = 0.0f;

        // -- project this point on the edges of the triangle
        Plane h = new Plane(this.vertexA, this.vertexB);
        CircleShape v0 = h.project(pnt);
        CircleShape v1 = h.through(this.vertexB, this.vertexC).project(pnt);
        CircleShape v2 = h.through(this.vertexC, this.vertexA).project(pnt);

        // -- See which is the closest
        dd = pnt.vectorTo(v0).magnitude();
        d = dd;
        result = v0;

        dd = pnt.vectorTo(v1).magnitude();
        if (dd < d)
        {
            d = dd;
            result = v1;
        }

        dd = pnt.vectorTo(v2).magnitude();
        if (dd < d)
        {
            d = dd;
            result = v2;
        }

        return result;
    }
}
