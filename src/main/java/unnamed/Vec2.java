/*
 * Represents a two-dimensional float vector whose public x and y fields are bound as required XML
 * attributes. Some methods change x and y in place and return this so calls can be chained. Others
 * copy first, often as new Vec2(this) followed by an in-place method, and leave the receiver
 * untouched. Other Position2D values are read only through getLength and getPrecision, which for a
 * Vec2 return x and y. Equality compares components exactly, and ordering falls back to squared
 * length.
 */
package unnamed;

import com.twelvemonkeys.image.CopyDither;

import java.util.Random;

import javax.xml.bind.annotation.XmlAttribute;

public class Vec2 implements Comparable<Position2D>, Position2D {

	public static final Position2D ZERO;

	public static final Position2D MAX;

	public static final Position2D UNIT_X = new Vec2(1.0f, 0.0f);
	public static final Position2D MIN;
	public static final Position2D UNIT_Y;

	static {
		// Float.MIN_VALUE is the smallest positive float, so MIN sits just above the origin rather
		// than at the most negative corner.
		MIN = new Vec2(Float.MIN_VALUE, Float.MIN_VALUE);
		MAX = new Vec2(Float.MAX_VALUE, Float.MAX_VALUE);
		UNIT_Y = new Vec2(0.0f, 1.0f);
		ZERO = new Vec2();
	}

	@XmlAttribute(required = true)
	public float y;

	@XmlAttribute(required = true)
	public float x;

	/**
	 * Returns the squared length without a square root, so (3,4) gives 25; getValue gives the true
	 * length.
	 */
	public final float getMagnitude() {
		return x * x + y * y;
	}

	public static final Vec2 minimumOf(Vec2 first, Vec2 second) {
		return new Vec2(RandomUtil.min(first.x, second.x), RandomUtil.min(first.y, second.y));
	}

	/**
	 * Draws each component from [-1, 1) and normalizes. If both draws are zero, the vector stays
	 * zero because normalize skips a zero length.
	 */
	public static final Vec2 randomUnit(Random random) {
		return new Vec2(random.nextFloat() * 2.0f - 1.0f, random.nextFloat() * 2.0f - 1.0f).normalize();
	}

	/**
	 * Returns a copy rescaled to the given length and leaves this unchanged; a zero vector stays
	 * zero.
	 */
	public final Vec2 subtract(float length) {
		return new Vec2(this).setLength(length);
	}

	public final Vec2 set(Position2D other) {
		this.x = other.getLength();
		this.y = other.getPrecision();
		return this;
	}

	/**
	 * For a Vec2 argument, this copies other and multiplies the copy component-wise by this,
	 * giving (other.x*x, other.y*y) without changing either input.
	 */
	public final Vec2 divideBy(Position2D other) {
		return other.negateValue().multiply(this);
	}

	public final Vec2 rotate(float angle) {
		float cos = (float) Math.cos((double) angle);
		float sin = (float) Math.sin((double) angle);
		// The new x is held in a local because the y update must still read the old x. With angle
		// pi/2, (1,0) becomes about (0,1).
		float nx = cos * this.x - sin * this.y;
		this.y = sin * this.x + cos * this.y;
		this.x = nx;
		return this;
	}

	/**
	 * Adds to each component a RandomUtil.nextSymmetric value scaled by its amount; addRandom does
	 * the same with a caller-supplied Random.
	 */
	public final Vec2 jitter(float amountX, float amountY) {
		this.x += RandomUtil.nextSymmetric() * amountX;
		this.y += RandomUtil.nextSymmetric() * amountY;
		return this;
	}

	public static final Vec2 random() {
		return randomUnit(RandomUtil.RANDOM);
	}

	/**
	 * Moves this a fraction t toward target in place: t 0 leaves it where it is and t 1 reaches
	 * target.
	 */
	public final Vec2 lerpTo(Position2D target, float t) {
		this.x += (target.getLength() - this.x) * t;
		this.y += (target.getPrecision() - this.y) * t;
		return this;
	}

	public final Vec2 add(float dx, float dy) {
		this.x += dx;
		this.y += dy;
		return this;
	}

	public int compareTo(Position2D other) {
		if (this.x == other.getLength() && this.y == other.getPrecision()) {
			return 0;
		}
		// Only exact matches return 0 above. Otherwise the difference of squared lengths is cast
		// to int, which truncates toward zero, so (1,0) against (0,0.5) gives 0.75 and returns 0.
		return (int) (this.getMagnitude() - other.getMagnitude());
	}

	public final float dotProduct(Position2D other) {
		return this.x * other.getLength() + this.y * other.getPrecision();
	}

	/**
	 * Embeds this vector in three dimensions with a zero first component; getFieldDescriptor and
	 * getField put the zero in the second and third slots instead.
	 */
	public final Vector32 getFieldClass() {
		return new Vector32(0.0f, this.x, this.y);
	}

	public final Vec2 randomInRange(Random random, Vec2 range) {
		return addRandom(random, range.x, range.y);
	}

	public final boolean isZero() {
		// The threshold 1.1920929E-7 is 2^-23, so both components must be below it in magnitude.
		return RandomUtil.abs(this.x) < 1.1920929E-7f && RandomUtil.abs(this.y) < 1.1920929E-7f;
	}

	/**
	 * Index 0 selects x and 1 selects y. Any other index throws IllegalArgumentException before
	 * anything is written.
	 */
	public final Vec2 setComponent(int index, float value) {
		switch (index) {
		case 0:
			this.x = value;
			break;
		case 1:
			this.y = value;
			break;
		default:
			throw new IllegalArgumentException(Vector4.decodeString(""));
		}
		return this;
	}

	public final Vec2 abs3() {
		this.x = RandomUtil.abs(this.x);
		this.y = RandomUtil.abs(this.y);
		return this;
	}

	public final Vec2 normalize() {
		float lengthSquared = this.x * this.x + this.y * this.y;
		// A zero vector is left as it is rather than divided by zero; (3,4) becomes (0.6,0.8).
		if (lengthSquared > 0.0f) {
			float inverse = 1.0f / (float) Math.sqrt((double) lengthSquared);
			this.x *= inverse;
			this.y *= inverse;
		}
		return this;
	}

	public final Vec2 sqrt() {
		// Returns a copy rotated a quarter turn counter-clockwise, so (1,0) gives (0,1).
		return new Vec2(this).rotate90();
	}

	/**
	 * Returns the angle in radians from acos of the dot product. With useIdentity, normalized
	 * copies of both vectors are used. Without it, the inputs must already be unit length, since
	 * Math.acos returns NaN outside [-1, 1].
	 */
	public final float getNormalized(Position2D other, boolean useIdentity) {
		float dot;
		if (useIdentity) {
			dot = toIdentity().dotProduct((Position2D) other.toIdentity());
		} else {
			dot = dotProduct(other);
		}
		return (float) Math.acos((double) dot);
	}

	public final Vec2 scaleComponents(float scaleX, float scaleY) {
		this.x *= scaleX;
		this.y *= scaleY;
		return this;
	}

	public final Vec2 negate() {
		return new Vec2(this).floor2();
	}

	public final Vec2 copyFrom(Vec2 other) {
		this.x = other.x;
		this.y = other.y;
		return this;
	}

	public final Vec2 addRandom(Random random, float dx, float dy) {
		this.x += RandomUtil.nextSymmetric(random) * dx;
		this.y += RandomUtil.nextSymmetric(random) * dy;
		return this;
	}

	public final Vec2 quantize() {
		// Snaps the vector to an axis direction or zero. If x reaches 0.5 in magnitude, it becomes
		// plus or minus one and y is cleared before y is tested, so x wins: (0.7,0.9) becomes
		// (1,0), while (0.2,-0.8) becomes (0,-1).
		if (RandomUtil.abs(this.x) < 0.5f) {
			this.x = 0.0f;
		} else {
			this.x = this.x < 0.0f ? -1.0f : 1.0f;
			this.y = 0.0f;
		}
		if (RandomUtil.abs(this.y) < 0.5f) {
			this.y = 0.0f;
		} else {
			this.y = this.y < 0.0f ? -1.0f : 1.0f;
			this.x = 0.0f;
		}
		return this;
	}

	public final Vec2 createFromRange(float scaleX, float scaleY) {
		return new Vec2(this.x * scaleX, this.y * scaleY);
	}

	public final Vec2 plus(Vec2 other) {
		return new Vec2(this.x + other.x, this.y + other.y);
	}

	public final Vec2 reflect(Position2D normal) {
		// Writes 2(d.n)n - d into this, which for a unit normal is this mirrored across the line
		// along normal. With normal (0,1), (1,1) becomes (-1,1).
		return copyFrom(normal.getComponent(2.0f * dotProduct(normal)).subtract3(this));
	}

	public final Vec2 multiply(float scale) {
		// Compares squared lengths to avoid a square root. With (3,4) and scale 2, 25 > 4, so it
		// returns (1.2,1.6); otherwise it returns an unchanged copy.
		if (getMagnitude() > scale * scale) {
			return subtract(scale);
		}
		return new Vec2(this);
	}

	public final Vec2 negateInPlace() {
		this.x *= -1.0f;
		this.y *= -1.0f;
		return this;
	}

	public final Vec2 getComponent(float scale) {
		return new Vec2(this.x * scale, this.y * scale);
	}

	public static final Vec2 fromAngle(float angle) {
		return new Vec2((float) Math.cos((double) angle), (float) Math.sin((double) angle));
	}

	public Vec2 interpolateTo(Vec2 target, float t, Transform transform) {
		// Each component is passed separately to transform.apply, together with the target
		// component and t.
		return new Vec2(transform.apply(this.x, target.x, t), transform.apply(this.y, target.y, t));
	}

	public final Vec2 jitterBy(Vec2 other) {
		return jitter(other.x, other.y);
	}

	public final Vec2 subtractField(Position2D other) {
		return new Vec2(this.x - other.getLength(), this.y - other.getPrecision());
	}

	public Vec2 abs() {
		// Returns a copy holding the sign of each component as -1, 0 or 1.
		return new Vec2(this).sign();
	}

	public final Vec2 ceil() {
		// Returns a copy holding the reciprocal of each component; a zero component becomes an
		// infinity under float division.
		return negateValue().invert();
	}

	public Vec2(Position2D other) {
		this.x = other.getLength();
		this.y = other.getPrecision();
	}

	public static final Vec2 maximumOf(Vec2 first, Vec2 second) {
		return new Vec2(RandomUtil.max(first.x, second.x), RandomUtil.max(first.y, second.y));
	}

	public final Vec2 square() {
		return new Vec2(-this.x, -this.y);
	}

	public final Vec2 toIdentity() {
		return new Vec2(this).normalize();
	}

	public final Vec2 lerp(Vec2 target, float t) {
		return new Vec2(this.x + (target.x - this.x) * t, this.y + (target.y - this.y) * t);
	}

	@Override
	public int hashCode() {
		return 37 * Float.floatToIntBits(this.x) + Float.floatToIntBits(this.y);
	}

	public final Vec2 jitter(float amount) {
		return jitter(amount, amount);
	}

	public Vec2() {
		this.y = 0.0f;
		this.x = 0.0f;
	}

	public final Vec2 divide2(Vec2 other) {
		return new Vec2(this.x * other.x, this.y * other.y);
	}

	public float getAt(Axis axis) {
		switch (axis) {
		case X:
			return this.x;
		case Y:
			return this.y;
		default:
			// Any Axis constant other than X and Y reads as 0.
			return 0.0f;
		}
	}

	public boolean isCompatible(FloatRectangle rect) {
		// Edges count as inside: the point may lie from left to left+width and from top to
		// top+height, inclusive.
		if (this.x < rect.left || this.x > rect.left + rect.width) {
			return false;
		}
		if (this.y < rect.top || this.y > rect.top + rect.height) {
			return false;
		}
		return true;
	}

	public final float componentAt(int index) {
		switch (index) {
		case 0:
			return this.x;
		case 1:
			return this.y;
		default:
			throw new IllegalArgumentException(CopyDither.F(""));
		}
	}

	public final Vec2 limitLength(float limit) {
		if (getMagnitude() > limit * limit) {
			// Changes this in place, unlike multiply(float), which returns a copy; vectors already
			// within the limit are returned untouched.
			return normalize().scale(limit);
		}
		return this;
	}

	public Vec2 interpolate(Position2D other, float t, Transform transform) {
		return new Vec2(transform.apply(this.x, other.getLength(), t), transform.apply(this.y, other.getPrecision(), t));
	}

	public float minOf(Position2D other) {
		// Returns the z part of the cross product, which is positive when other lies
		// counter-clockwise from this; (1,0) with (0,1) gives 1.
		return this.x * other.getPrecision() - this.y * other.getLength();
	}

	public final Vec2 floor() {
		// Converts this in place to polar form, with length in x and the atan2 angle in y; (0,2)
		// becomes (2, pi/2), and reciprocal reverses it.
		float length = (float) Math.sqrt((double) (this.x * this.x + this.y * this.y));
		this.y = (float) Math.atan2((double) this.y, (double) this.x);
		this.x = length;
		return this;
	}

	public boolean isWithin(Position2D other, float tolerance) {
		// Both component gaps must be strictly under the tolerance, so a gap equal to it fails.
		if (RandomUtil.abs(this.x - other.getLength()) < tolerance && RandomUtil.abs(this.y - other.getPrecision()) < tolerance) {
			return true;
		}
		return false;
	}

	public final float getLength() {
		return this.x;
	}

	public final Vec2 subtract3(Vec2 other) {
		this.x -= other.x;
		this.y -= other.y;
		return this;
	}

	public final float maxOf(Position2D other) {
		// Applies acos to the plain dot product, so the result is the angle between the vectors
		// only when both are unit length; dot products beyond [-1, 1] give NaN.
		return (float) Math.acos((double) dotProduct(other));
	}

	public boolean isBetween(Vec2 first, Vec2 second, Vec2 third) {
		// add(Vec2) subtracts, so u, v and w point from each corner toward this point. The three
		// angles between them sum to 2 pi when the point is inside the triangle and to less
		// outside, and the 0.005 tolerance absorbs rounding.
		Vec2 u = add(first).normalize();
		Vec2 v = add(second).normalize();
		Vec2 w = add(third).normalize();

		float angle = (float) (Math.acos((double) u.dotProduct((Position2D) v))
				+ Math.acos((double) v.dotProduct((Position2D) w))
				+ Math.acos((double) w.dotProduct((Position2D) u)));

		// Allow a small tolerance for floating point errors
		return RandomUtil.abs(angle - (2 * 3.1415927f)) <= 0.005f;
	}

	public final Vec2 multiply(Vec2 other) {
		this.x *= other.x;
		this.y *= other.y;
		return this;
	}

	public final float getPrecision() {
		return this.y;
	}

	public final Vec2 addVector(Vec2 other) {
		this.x += other.x;
		this.y += other.y;
		return this;
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer(32);
		buffer.append(Vector4.decodeString("")).append(this.x).append(CopyDither.F("")).append(this.y)
				.append("");
		return buffer.toString();
	}

	public final Vector32 getFieldDescriptor() {
		return new Vector32(this.x, 0.0f, this.y);
	}

	public Vec2 multiplyBy(Position2D other) {
		return new Vec2(this.x + other.getLength(), this.y + other.getPrecision());
	}

	public final float getReal() {
		// Returns the direction angle in radians from Math.atan2, in the range -pi to pi.
		return (float) Math.atan2((double) this.y, (double) this.x);
	}

	public final Vec2 apply(FloatRectangle rect) {
		return new Vec2(this).clampToRect(rect);
	}

	public final Vector32 getField() {
		return new Vector32(this.x, this.y, 0.0f);
	}

	public final Vec2 reciprocal() {
		// Turns polar form back into x and y in place, reading length from x and angle from y;
		// newX is held so the y line still reads the old length.
		float newX = (float) (((double) this.x) * Math.cos((double) this.y));
		this.y = (float) (((double) this.x) * Math.sin((double) this.y));
		this.x = newX;
		return this;
	}

	public final Vec2 addRandomBoth(Random random, float amount) {
		return addRandom(random, amount, amount);
	}

	public final Vec2 rotate90() {
		// The old x is kept so it can become y after x is overwritten, so (x,y) becomes (-y,x).
		float t = this.x;
		this.x = -this.y;
		this.y = t;
		return this;
	}

	public final Vec2 clamp(Vec2 low, Vec2 high) {
		this.x = RandomUtil.clamp(this.x, low.x, high.x);
		this.y = RandomUtil.clamp(this.y, low.y, high.y);
		return this;
	}

	public final Vec2 combine(float dx, float dy) {
		return new Vec2(this.x + dx, this.y + dy);
	}

	public final float getValue() {
		return (float) Math.sqrt((double) (this.x * this.x + this.y * this.y));
	}

	public final Vec2 invert() {
		this.x = 1.0f / this.x;
		this.y = 1.0f / this.y;
		return this;
	}

	public final Vec2 setZero() {
		this.y = 0.0f;
		this.x = 0.0f;
		return this;
	}

	public boolean isNear(Position2D other, float tolerance) {
		// Compares squared distance with the squared tolerance, so no square root is needed and a
		// distance equal to the tolerance counts as near.
		return subtractField(other).getMagnitude() <= tolerance * tolerance;
	}

	public final Vec2 floor2() {
		this.x = (float) RandomUtil.floor(this.x);
		this.y = (float) RandomUtil.floor(this.y);
		return this;
	}

	public final Vec2 scaleAndShift(float dx, float dy) {
		return new Vec2(this.x - dx, this.y - dy);
	}

	public final Vec2 exp() {
		// Returns a copy keeping what is left of each component after subtracting RandomUtil.floor
		// of it.
		return new Vec2(this).fractional();
	}

	public Vec2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public final Vec2 set(float newX, float newY) {
		this.x = newX;
		this.y = newY;
		return this;
	}

	public final Vec2 setAxis(Axis axis, float value) {
		switch (axis) {
		case X:
			this.x = value;
			break;
		case Y:
			this.y = value;
			break;
		default:
			// Unrecognized axes leave the vector unchanged.
			break;
		}
		return this;
	}

	public final Vec2 subtract(Vec2 other) {
		return new Vec2(RandomUtil.min(this.x, other.x), RandomUtil.min(this.y, other.y));
	}

	public final Vec2 clampToRect(FloatRectangle rect) {
		// The rectangle spans left to left+width and top to top+height.
		this.x = RandomUtil.clamp(this.x, rect.left, rect.left + rect.width);
		this.y = RandomUtil.clamp(this.y, rect.top, rect.top + rect.height);
		return this;
	}

	public Vec2 interpolate2(Position2D other, float t, Transform transform) {
		this.x = transform.apply(this.x, other.getLength(), t);
		this.y = transform.apply(this.y, other.getPrecision(), t);
		return this;
	}

	public final Vec2 add(float angle) {
		return new Vec2(this).rotate(angle);
	}

	public final Vec2 setLength(float length) {
		float current = (float) Math.sqrt((double) (this.x * this.x + this.y * this.y));
		// A zero vector has no direction to scale, so it stays zero; (3,4) set to length 10
		// becomes (6,8).
		if (current > 0.0f) {
			float factor = length / current;
			this.x *= factor;
			this.y *= factor;
		}
		return this;
	}

	public final Vec2 negateValue() {
		return new Vec2(this);
	}

	public final float angleTo(Position2D other) {
		// Returns the Euclidean distance to other, or NaN for null; distanceTo returns the squared
		// distance instead.
		if (other != null) {
			float dx = this.x - other.getLength();
			float dy = this.y - other.getPrecision();
			return (float) Math.sqrt((double) (dx * dx + dy * dy));
		}
		return Float.NaN;
	}

	public final Vec2 scale(float scale) {
		this.x *= scale;
		this.y *= scale;
		return this;
	}

	public final Vec2 minimizeWith(Vec2 other) {
		this.x = RandomUtil.min(this.x, other.x);
		this.y = RandomUtil.min(this.y, other.y);
		return this;
	}

	public final Vec2 log() {
		return new Vec2(this).abs3();
	}

	public float[] getCoefficients() {
		return new float[] { this.x, this.y };
	}

	public final Vec2 fractional() {
		this.x -= (float) RandomUtil.floor(this.x);
		this.y -= (float) RandomUtil.floor(this.y);
		return this;
	}

	public final boolean isValidScalar(float threshold) {
		// True only when one component is within threshold of unit magnitude and the other is
		// within threshold of zero. With threshold 0.1, (0.95,0.05) passes and (0.5,0.5) fails.
		float absX = RandomUtil.abs(this.x);
		float absY = RandomUtil.abs(this.y);
		float limit = 1.0f - threshold;
		if (absX > limit) {
			return absY < threshold;
		}
		if (absY > limit) {
			return absX < threshold;
		}
		return false;
	}

	public final Vec2 divide(Vec2 other) {
		return new Vec2(RandomUtil.max(this.x, other.x), RandomUtil.max(this.y, other.y));
	}

	public final float distanceTo(Position2D other) {
		if (other != null) {
			float dx = this.x - other.getLength();
			float dy = this.y - other.getPrecision();
			return dx * dx + dy * dy;
		}
		return Float.NaN;
	}

	public final Vec2 subtractComponents(float dx, float dy) {
		this.x -= dx;
		this.y -= dy;
		return this;
	}

	public Vec2 addScaled(Position2D other, float t) {
		// Gives the same blend as lerp but accepts any Position2D; t 0.5 from (0,0) to (2,4) gives
		// (1,2).
		return new Vec2(this.x + (other.getLength() - this.x) * t, this.y + (other.getPrecision() - this.y) * t);
	}

	public final Vec2 maximizeWith(Vec2 other) {
		this.x = RandomUtil.max(this.x, other.x);
		this.y = RandomUtil.max(this.y, other.y);
		return this;
	}

	public final Vec2 add(Position2D other) {
		// Reflects a copy of this across other through reflect, so this is unchanged.
		return negateValue().reflect(other);
	}

	public boolean equals(Object obj) {
		// Any Position2D with exactly equal components counts as equal, not only a Vec2.
		if (obj instanceof Position2D) {
			Position2D other = (Position2D) obj;
			return this.x == other.getLength() && this.y == other.getPrecision();
		}
		return false;
	}

	public Vector32 getPartialField(Vec2 other) {
		// sum is this minus other, and the dot equals |this|^2 - |other|^2. The result (a, b, c)
		// therefore gives the line a*X + b*Y + c = 0 of points equally far from this and other.
		Vec2 sum = add(other);
		float dot = sum.dotProduct((Position2D) plus(other));
		return new Vector32(sum.x, sum.y, -dot / 2.0f);
	}

	public final Vec2 multiplyAdd(Vec2 first, Vec2 second) {
		// Takes this minus first, divides each part by the square of the matching component of
		// second, and normalizes; a zero component in second gives an infinite or NaN part.
		Vec2 sum = add(first);
		float sx = second.x * second.x;
		float sy = second.y * second.y;
		return new Vec2(sum.x / sx, sum.y / sy).normalize();
	}

	public final Vec2 sign() {
		// NaN fails both tests and becomes 1, while -0.0 equals 0.0 and becomes 0.
		this.x = this.x < 0.0f ? -1 : this.x == 0.0f ? 0 : 1;
		this.y = this.y < 0.0f ? -1 : this.y == 0.0f ? 0 : 1;
		return this;
	}

	public final Vec2 add(Vec2 other) {
		// Returns this minus other as a new vector; isBetween, getPartialField and multiplyAdd use
		// this overload to subtract.
		return new Vec2(this.x - other.x, this.y - other.y);
	}
}
