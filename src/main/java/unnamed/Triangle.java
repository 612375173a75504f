package unnamed;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Infrastructure for triangles.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Triangle implements ToolbarPainter {
   /** Vertex C of triangle */
   @XmlElement(required=true)
   public Vec2 vertexC;

   /**
    * Centroid of triangle
    */
   @XmlTransient
   public Vec2 centroid;

   /** Vertex A of triangle */
   @XmlElement(required=true)
   public Vec2 vertexA;

   /** Vertex B of triangle */
   @XmlElement(required=true)
   public Vec2 vertexB;

   /**
    * Constructor.
    */
   public Triangle() {
   }

   /**
    * Constructor stores copies of <i>P1</i>, <i>P2</i> and <i>P3</i>.
    *
    * @param P1 first vertex
    * @param P2 second vertex
    * @param P3 third vertex
    */
   public Triangle(final Position2D P1,
         final Position2D P2,
         final Position2D P3) {
      vertexA = P1.copy();
      vertexB = P2.copy();
      vertexC = P3.copy();
   }

   /**
    * Stores vertices <i>A</i>, <i>B</i> and <i>C</i> as given.
    *
    * @param A vertex
    * @param B vertex
    * @param C vertex
    */
   public void setVertices(final Vec2 A, final Vec2 B,
      final Vec2 C) {
      vertexA = A;
      vertexB = B;
      vertexC = C;
   }

   /**
    * Returns a copy of this triangle with copied vertices.
    * 
    * @return deep-copied instance.
    */
   public Triangle copy() {
      return new Triangle(vertexA.copy(),
            vertexB.copy(),
            vertexC.copy());
   }

   /**
    * Compute and store centroid geometry {@link #centroid} and
    * return reference to centroid.
    * 
    * @return reference to centroid
    */
   public Vec2 computeCentroid() {
      centroid = vertexA.plus(vertexB).add(vertexC).
         multiply(1.0f/3.0f);

      return centroid;
   }

   /**
    * Returns the circumcircle of triangle.
    *
    * @return cicumcircle of triangle instance
    */
   public Circle getCircumcircle() {
	   // Intersect two edge bisectors in homogeneous coordinates
	   Vector32 V = vertexA.bisector(vertexB);
	   Vector32 VB = vertexB.bisector(vertexC);
	   V = V.cross(VB);

	   Vec2 center = new Vec2(
	                                 ( V.x / V.z ),
	                                 ( V.y / V.z ));
	   float C_ab = vertexA.distance(vertexB);
	   float C_bc = vertexB.distance(vertexC);
	   float C_ca = vertexC.distance(vertexA);
	   float radius = (C_ab * C_bc * C_ca) / (float)Math.sqrt((C_ab + C_bc + C_ca) * (-C_ab + C_bc + C_ca) * (C_ab - C_bc + C_ca) * (C_ab + C_bc - C_ca));


      return new Circle(center, radius);
   }

   /**
    * Returns the point given by the weights <i>x</i> applied to the three
    * vertices.
    *
    * @param x
    *           a {@link unnamed.ComboBoxPainter} object.
    * @return a {@link unnamed.Vec2} object.
    */
   public Vec2 transform(
                                         final ComboBoxPainter x) {
      return new Vec2(
            ((vertexA.x * x.weightA()) +
                  (vertexB.x * x.weightB()) +
                  (vertexC.x * x.weightC())),
            ((vertexA.y * x.weightA()) +
                  (vertexB.y * x.weightB()) +
                  (vertexC.y * x.weightC()))
      );
   }


   /** {@inheritDoc} */
   @Override
   public String toString() {
      final StringBuilder b = new StringBuilder();
      b.append(DecodeException.unscramble("")).
      append(vertexA);
      b.append("").append(vertexB).
      append("").append(vertexC);

      return b.toString();
   }


   /**
    * <p>
    * fromEdge.
    * </p>
    *
    * @param n0
    * @param n1
    *
    * @return a {@link unnamed.Triangle} object.
    */
   public static Triangle fromEdge(
      final Position2D n0,
      final Position2D n1) {
      /* Get midpoint of edge */
      Vec2 midpoint = n0.lerp(n1,0.5f);

      /* Get normal vector and, as such, new height */
      Vec2 toEdge = n0.vectorTo(n1);
      Vec2 normal = toEdge.perpendicular();
      float len = toEdge.length();
      Vec2 offset = normal.scale(
         (len * RandomUtil.SQRT_3) / 2.0f);

      /* Move the midpoint out to the apex of the equilateral triangle. */
      midpoint.add(offset);

      return new Triangle(n0, n1, midpoint);
   }

   /**
    * <p>
    * closestPointTo.
    * </p>
    *
    * @param p
    *           a {@link unnamed.Position2D} object.
    * @return a {@link unnamed.Vec2} object.
    */
   public Vec2 closestPointTo(
                                               final Position2D p) {
      /* Closest points on edges AB, BC and CA. */
      Segment edge0 = new Segment(vertexA, vertexB);
      Vec2 result = edge0.closestPoint(p);
      Vec2 p1 = edge0.set(vertexB, vertexC).closestPoint(p);
      Vec2 p2 = edge0.set(vertexC, vertexA).closestPoint(p);

      float closestLength = p.minus(result).squaredLength();
      float l1 = p.minus(p1).squaredLength();
      float l2 = p.minus(p2).squaredLength();

      float l = closestLength;
      if (l1 < l) {
         l = l1;
         result = p1;
      }

      if (l2 < l) {
         result = p2;
      }

      /* Now: closeness determined. */
      return result;
   }

   /**
    * <p>
    * isClockwiseOrder.
    * </p>
    *
    * @param p0
    * @param p1
    * @param p2
    *
    * @return a boolean.
    */
   public static boolean isClockwiseOrder(
         final Vec2 p0,
         final Vec2 p1,
         final Vec2 p2) {
      return 0 > (
            (p1.x - p0.x) * (p2.y - p0.y)
            -
            (p2.x - p0.x) * (p1.y - p0.y)
      );
   }

   /**
    * <p>
    * containsPoint.
    * </p>
    *
    * @param ptest
    *           a {@link unnamed.Position2D} object.
    *
    * @return a boolean.
    */
   public boolean containsPoint(
                                final Position2D ptest) {
      /* Compute normalized vectors */
      final Vec2 v0 =
            ptest.minus(vertexA).normalize();
      final Vec2 v1 =
            ptest.minus(vertexB).normalize();
      final Vec2 v2 =
            ptest.minus(vertexC).normalize();

      /* Compute angles and sum them */
      double sum = (
            Math.acos(v0.dot((Position2D) v1)) +
            Math.acos(v1.dot((Position2D) v2)) +
            Math.acos(v2.dot((Position2D) v0)
         )
      );

      /* Point is considered inside triangle when sum of angles equals 2PI */
      final double delta = RandomUtil.abs(
            (float)sum - (float)(2.0 * Math.PI));

      return delta <= 0.01f;
   }

   /**
    * <p>
    * offsetEdges.
    * </p>
    *
    * @param offsetAB
    *           a float.
    * @param offsetBC
    *           a float.
    * @param offsetCA
    *           a float.
    * @return a {@link unnamed.Triangle} object.
    */
   public Triangle offsetEdges(
               final float offsetAB,
               final float offsetBC,
               final float offsetCA) {
      computeCentroid();

      final Segment edge0 =
            new Segment(vertexA.copy(),
               vertexB.copy()).
      offset(offsetAB, 100000.0f, centroid);
      final Segment edge1 =
            new Segment(vertexB.copy(),
               vertexC.copy()).
      offset(offsetBC, 100000.0f, centroid);
      final Segment edge2 =
            new Segment(vertexC.copy(),
               vertexA.copy()).
      offset(offsetCA, 100000.0f, centroid);

      vertexA = edge0.intersect(edge2).getPoint();
      vertexB = edge0.intersect(edge1).getPoint();
      vertexC = edge1.intersect(edge2).getPoint();

      computeCentroid();

      return this;
   }

   /**
    * <p>
    * offset.
    * </p>
    *
    * @param offset
    *           a float.
    * @return a {@link unnamed.Triangle} object.
    */
   public Triangle offset(
         final float offset) {
      return offsetEdges(offset, offset, offset);
   }

   /**
    * <p>
    * toBoundingBox.
    * </p>
    *
    * @return a {@link unnamed.BoundingBox} object.
    */
   public BoundingBox toBoundingBox() {
      return new BoundingBox(
         Vec2.min(
            Vec2.min(vertexA, vertexB),
            vertexC
      ),
      Vec2.max(
         Vec2.max(vertexA, vertexB),
         vertexC
      )
      );
   }

   /**
    * <p>
    * toPointSet.
    * </p>
    *
    * @return a {@link unnamed.Polygon2} object.
    */
   public Polygon2 toPointSet() {
      final Polygon2 poly =
            new Polygon2();
      poly.addPoint(vertexA.copy());
      poly.addPoint(vertexB.copy());
      poly.addPoint(vertexC.copy());

      return poly;
   }

   /**
    * <p>
    * isClockwise.
    * </p>
    *
    * @return a boolean.
    */
   public boolean isClockwise() {
      return isClockwiseOrder(vertexA, vertexB, vertexC);
   }

   /**
    * <p>
    * flipOrientation.
    * </p>
    *
    * @return a {@link unnamed.Triangle} object.
    */
   public Triangle flipOrientation() {
      final Vec2 a = vertexA;
      vertexA = vertexC;
      vertexC = a;

      return this;
   }

   /**
    * Returns the perimeter of the triangle.
    *
    * @return the perimeter
    */
   public float getPerimeter() {
      return vertexA.distance(vertexB) +
            vertexB.distance(vertexC) +
            vertexC.distance(vertexA);
   }

   /**
    * Returns the area of the triangle (half the cross product of two edges).
    *
    * @return the area
    */
   public float getArea() {
      return vertexB.minus(vertexA).
         cross(
            vertexC.minus(vertexA)) * 0.5f;
   }

   /**
    * <p>
    * intersects.
    * </p>
    *
    * @param tri
    *           a {@link unnamed.Triangle} object.
    *
    * @return a boolean.
    */
   public boolean intersects(
                             final Triangle tri) {
      // A vertex of one triangle inside the other ...
      if (containsPoint(tri.vertexA) ||
         containsPoint(tri.vertexB) ||
         containsPoint(tri.vertexC)) {
         return true;
      } else if (tri.containsPoint(vertexA) ||
         tri.containsPoint(vertexB) ||
         tri.containsPoint(vertexC)) {
         return true;
      }

      final Segment[] edgesOfThis = new Segment[]{
         new Segment(vertexA,
            vertexB),
         new Segment(vertexB,
            vertexC),
         new Segment(vertexC,
            vertexA)
      };

      final Segment[] edgesOfOther =
            new Segment[]{
         new Segment(tri.vertexA,
            tri.vertexB),
         new Segment(tri.vertexB,
            tri.vertexC),
         new Segment(tri.vertexC,
            tri.vertexA)
      };

      // ... or any pair of crossing edges.
      for (final Segment e0 : edgesOfThis) {
         for (final Segment e1 : edgesOfOther) {
            /* Get relationship between edges. */
            final IntersectionType rel =
                  e0.intersect(e1).getType();
            if (rel != IntersectionType.NONE
                  && rel != IntersectionType.PARALLEL) {
               return true;
            }
         }
      }

      // No contained vertex and no crossing edges.
      return false;
   }
}
