/*
 * A Vec2 that also carries a second vector, value, bound as a required XML element through field
 * access. The no-argument constructor sets value to the negated UNIT_Y, and the other constructors
 * take it from the direction's toIdentity. transformBy overwrites value with the given position,
 * normalizes it in place and returns this. scale2, scaledView, duplicate and projectOnto return
 * results computed from value and this vector.
 */
package unnamed;

import com.drew.imaging.jpeg.JpegSegmentData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class XmlVector extends Vec2 {

    @XmlElement(required = true)
    public Vec2 value;

    public XmlVector(Position2D start, Position2D direction) {
        // Uses the start's getLength and getPrecision as this vector's x and y.
        this(start.getLength(), start.getPrecision(), direction);
    }

    /**
     * JAXB needs this no-argument constructor to unmarshal.
     */
    public XmlVector() {
        this.value = Vec2.UNIT_Y.negateValue();
    }

    public float projectOnto(Vec2 other) {
        Vec2 sum = other.add(this);
        // Adds other to this vector, takes value's component at the dot product of that sum with
        // value, and returns the sum's angle to that component.
        return sum.angleTo(this.value.getComponent(sum.dotProduct((Position2D) this.value)));
    }

    @Override
    public String toString() {
        return StringsAlt.unscramble((Object) "") + super.toString() + JpegSegmentData.F("") + this.value;
    }

    public XmlVector transformBy(Position2D position) {
        this.value.set(position).normalize();
        return this;
    }

    public Vec2 scale2(float factor) {
        return plus(this.value.getComponent(factor));
    }

    public XmlVector(float x, float y, Position2D direction) {
        super(x, y);
        this.value = direction.toIdentity();
    }

    public Segment4 scaledView(float factor) {
        return new Segment4(this, scale2(factor));
    }

    public Vec2 duplicate() {
        return this.value.negateValue();
    }
}
