/*
 * Resolves its one argument to a double, returning the error's code value if resolution fails, and
 * returns the negated number as a singleton function.
 */
package unnamed;

/**
 * Returns the negated numeric value of its single argument.
 */
public final class Negation extends SingleArgFunction {

    public static final BaseTransform INSTANCE = new Negation();

    private Negation() {}

    @Override
    public ColorValue negate(int index, int tdim, ColorValue color) {
        double component;
        try {
            color = Blend.resolve(color, index, tdim);
            component = Blend.toDouble(color);
        } catch (CodeException e) {
            return e.getCode();
        }
        // Zero and negative zero both compare equal to 0, so both return the shared ZERO value
        // rather than producing -0.0.
        if (component == 0) {
            return NumberValue.ZERO;
        }
        return new NumberValue(-component);
    }
}
