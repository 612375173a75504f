/*
 * Declares the operations of a two-dimensional position. They include arithmetic that returns Vec2
 * values (add, subtract, multiply, divide, negate), element-wise functions such as sqrt, exp, log,
 * floor and ceil, and scalar queries such as magnitude, length, distance, dot product and angle.
 * Comparison and proximity tests against other positions are declared as well. Several operations
 * are overloaded to take a Vec2, a Position2D or a float. The field accessors return Vector32.
 * Only signatures are declared here, so all behavior belongs to implementations.
 */
package unnamed;

public interface Position2D
{
    Vec2 add(Vec2 other);

    Vec2 negate();

    float dotProduct(Position2D other);

    Vec2 multiplyAdd(Vec2 other1, Vec2 other2);

    Vec2 reciprocal();

    Vec2 divide2(Vec2 other);

    Vec2 sqrt();

    boolean isValidScalar(float scalar);

    float getReal();

    Vec2 add(Position2D other);

    float[] getCoefficients();

    Vec2 add(float scalar);

    float angleTo(Position2D other);

    Vec2 combine(float scalar1, float scalar2);

    Vec2 multiply(float scalar);

    Vec2 abs();

    Vec2 square();

    Vec2 addScaled(Position2D other, float scale);

    Vector32 getField();

    float getMagnitude();

    boolean isNear(Position2D other, float maxDistance);

    Vec2 subtract(Vec2 other);

    Vec2 subtract(float scalar);

    Vec2 getComponent(float scalar);

    /**
     * Declared directly on the interface rather than through Comparable.
     */
    int compareTo(Position2D other);

    Vec2 divide(Vec2 other);

    Vec2 ceil();

    float getValue();

    float distanceTo(Position2D other);

    float getAt(Axis axis);

    Vector32 getFieldClass();

    Vec2 floor();

    Vector32 getFieldDescriptor();

    float getLength();

    boolean equals(Object other);

    boolean isBetween(Vec2 min, Vec2 max, Vec2 point);

    /**
     * Takes an interpolation factor and a Transform alongside the other position; how they are
     * combined is left to implementations.
     */
    Vec2 interpolate(Position2D other, float factor,
            Transform tacticClass);

    Vec2 multiplyBy(Position2D other);

    Vec2 scaleAndShift(float scale, float shift);

    Vector32 getPartialField(Vec2 other);

    Vec2 apply(FloatRectangle other);

    Vec2 subtractField(Position2D other);

    boolean isZero();

    boolean isCompatible(FloatRectangle other);

    float getPrecision();

    Vec2 negateValue();

    Vec2 divideBy(Position2D other);

    Vec2 createFromRange(float scale, float shift);

    Vec2 exp();

    Vec2 log();

    float componentAt(int index);

    boolean isWithin(Position2D other, float maxDistance);

    Vec2 toIdentity();

    float minOf(Position2D other);

    float maxOf(Position2D other);

    float getNormalized(Position2D other, boolean normalize);
}
