/*
 * Represents a point, held as the inherited Vector32 state, together with a direction vector; JAXB
 * serialises it by field access, with direction required. classify and parameterOf treat direction
 * as a normal and measure along it. intersectionParam gives a point's distance along that normal,
 * project and intersect build points from rays, and tessellate emits a two-triangle quad. Three
 * shared constants sit at a default-constructed point along each axis.
 */
package unnamed;

import com.drew.imaging.jpeg.JpegSegmentData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType( XmlAccessType.FIELD )
public class Line extends Vector32 implements PanelPainter {
    public static final Line ALONG_SECOND;

    @XmlElement( required=true )
    public Vector32 direction;

    public static final Line ZERO = new Line( new Vector32(),Vector32.FIRST_AXIS );
    public static final Line ALONG_THIRD;

    static {
        ALONG_SECOND = new Line( new Vector32(),Vector32.SECOND_AXIS );
        ALONG_THIRD = new Line( new Vector32(), Vector32.THIRD_AXIS );
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append( JpegSegmentData.F(""))
                .append( super.toString())
                .append( KeyValue.unscramble(""))
                .append( this.direction.toString());

        return buffer.toString();
    }

    public Line() {
        this.direction = Vector32.SECOND_AXIS.duplicate();
    }

    public Line( final Source source ) {
        this( source.getPoint(),source.getDirection());
    }

    public Line( final Vector32 point, final ComboBoxPainter direction_param2 ) {
        super( point );
        this.direction = direction_param2.copy();
    }

    public boolean accepts( final ComboBoxPainter point ) {
        // 1.1920929E-7 is the float machine epsilon (2^-23), so only points that classify finds
        // essentially on the boundary are accepted.
        return ( this.classify( point,1.1920929E-7F ) == Side.ON );
    }

    /**
     * Steps the point by -(direction·(point - this))/|direction|² times direction and returns the
     * distance moved, which is never negative. For example, direction (0,0,1), origin base and
     * point (1,2,3) give v = -3 and f = 1; the stepped point (1,2,0) is 3 away.
     */
    public float intersectionParam( final Vector32 point ) {
        final float v = -this.direction.dot( point.minus( this ) );
        final float f = this.direction.lengthSquared();
        return point.plus( this.direction.times( v / f ) ).distanceTo( (ComboBoxPainter) point );
    }  // end intersectionParam

    public Side classify( final ComboBoxPainter point, final float eps ) {
        // Values between -eps and eps, inclusive, count as ON.
        final float f = ( this.classifyValue( point ).normalized() ).dot( this.direction );
        if( f < -eps ) {
            return Side.BEHIND;
        } else { if( f > eps ) {
            return Side.IN_FRONT;
        }}

        return Side.ON;
    }

    public Vector32 project( final Vector32 point_param3 ) {
        Vector32 e = null;
        // Picks the sign of direction so that e points from the given point toward this line's
        // base point.
        final boolean b = this.direction.dot( this.minus( point_param3 ) ) < 0.0F;
        if( b ) {
            e = this.direction.negated();
        } else {
            e = this.direction;
        }

        final Ray line = new Ray( point_param3,e );
        // The ray is then sampled at the distance that intersectionParam returns.
        final float d = this.intersectionParam( point_param3 );

        return line.pointAt(d);
    }

    public float parameterOf( final Ray ray ) {
        // d and n form the plane equation: n is the signed offset of the ray's origin along
        // direction.
        final float d = -this.direction.dot( this );
        final float n = this.direction.dot( ray ) + d;
        final float dot = this.direction.dot( ray.dir );

        // A ray nearly perpendicular to direction has no usable crossing, and -1 is returned.
        if( RandomUtil.abs( dot ) < 1.1920929E-7F ) {
            return -1.0F;
        }

        // For example, direction (0,0,1), origin base, and a ray from (0,0,5) along (0,0,-1) give
        // n = 5 and dot = -1, so the result is 5.
        return -( n / dot );
    }

    public ComboBoxPainter intersect( final Ray ray_param4 ) {
        final float dot = this.direction.dot( ray_param4.getDirection() );
        // Only a strictly positive dot is handled; rays with a negative or near-zero dot give
        // null.
        if( dot > 1.1920929E-7F ) {
            final float d = this.direction.dot( this.minus( ray_param4 ) ) / dot;
            return ray_param4.pointAt(d);
        }

        return null;
    }

    /**
     * Builds a square of side thick_param6 around the base point, perpendicular to direction, as
     * two triangles. A missing mesh is created. The helper vector crossed with direction is the
     * base point itself, shifted slightly when it is near REFERENCE.
     */
    public TriangleSink tessellate( TriangleSink mesh_param5, final float thick_param6 ) {
        if( mesh_param5 == null ) {
            mesh_param5 = new TriangleMesh(JpegSegmentData.F(""), 4, 2);
        }

        final ComboBoxPainter direction = this.isNear( Vector32.REFERENCE,0.01F )
                ?
                this.shift( 0.01F,0.01F,0.01F )
                :
                this;

        // Half the thickness, so the corners sit at ±len along above and left; for example, thick
        // 2 gives a 2-by-2 square.
        final float len = 0.5F * thick_param6;

        final Vector32 above = direction.cross( this.direction ).withLength( len );
        final Vector32 left = above.crossed( this.direction ).withLength( len );
        final Vector32 p0 = this.plus( above ).sub(left);
        final Vector32 p1 = this.plus( above ).add(left);

        final Vector32 p2 = this.minus( above ).add(left);
        final Vector32 p3 = this.minus( above ).sub(left);

        // Both triangles share the p1-p3 diagonal and list their corners in the same rotational
        // order.
        mesh_param5.addTriangle( p0,p3,p1,null,null,null,null );
        mesh_param5.addTriangle( p1,p3,p2,null,null,null,null );

        return mesh_param5;
    }

    public TriangleSink tessellate( final float thick_param7 ) {
        return this.tessellate( (TriangleSink) null, thick_param7 );
    }
}
