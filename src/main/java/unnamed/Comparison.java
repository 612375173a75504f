/*
 * Compares two operand values, each resolved at a pixel position, and turns the sign of the
 * comparison into a boolean colour value; subclasses decide through holds which signs count as
 * true. evaluate resolves both operands with Blend.apply, compareValues orders them by kind and
 * then by content, and signOf covers comparisons against EmptyItem. Kinds rank ColorConstants
 * above StringValue2 above RealValue, so mixed kinds never compare their contents.
 */
package unnamed;

public abstract class Comparison extends BaseComparison {
    /**
     * Returns negative, zero or positive; any pair that is not empty, boolean, string or a pair of
     * reals falls through to the IllegalArgumentException.
     */
    private static int compareValues(final ColorValue a, final ColorValue b) {
        // An empty operand compares like a zero of the other side's kind: empty against 0.0, false
        // or "" gives 0, and empty against true or a non-empty string gives 1.
        if (a == EmptyItem.INSTANCE) return signOf(b);
        if (b == EmptyItem.INSTANCE) return -signOf(a);

        // A boolean beats any non-boolean, and true beats false; two equal flags give 0.
        if (a instanceof ColorConstants) {
            if (b instanceof ColorConstants) {
                final ColorConstants a2 = (ColorConstants) a, b2 = (ColorConstants) b;
                if (a2.isTrue() == b2.isTrue()) return 0;

                return a2.isTrue() ? 1 : -1;
            }

            return 1;
        } else if (b instanceof ColorConstants) return -1;

        // Strings compare case-insensitively, so "abc" and "ABC" are equal here.
        if (a instanceof StringValue2) {
            if (b instanceof StringValue2) {
                final StringValue2 a2 = (StringValue2) a, b2 = (StringValue2) b;
                return a2.getLabel().compareToIgnoreCase(b2.getLabel());
            }

            return 1;
        } else if (b instanceof StringValue2) return -1;

        if (a instanceof RealValue) {
            if (b instanceof RealValue) {
                final RealValue a2 = (RealValue) a, b2 = (RealValue) b;
                return DoubleComparator.compareDoubles(a2.getValue(), b2.getValue());
            }
        }

        throw new IllegalArgumentException(TextDecoder.decode("") + a.getClass().getName()
                + StringDecoder.trC("") + b.getClass().getName() + TextDecoder.decode(""));
    }

    /**
     * Gives the sign of the empty value against a, which is -1 for true or a non-empty string, 0
     * for false or "", and for a real the sign DoubleComparator reports for 0 against its value.
     */
    private static int signOf(final ColorValue a) {
        if (a == EmptyItem.INSTANCE) return 0;

        if (a instanceof ColorConstants) {
            final ColorConstants a2 = (ColorConstants) a;
            return a2.isTrue() ? -1 : 0;
        } else if (a instanceof RealValue) {
            final RealValue a2 = (RealValue) a;
            return DoubleComparator.compareDoubles(0, a2.getValue());
        } else if (a instanceof StringValue2) {
            final StringValue2 a2 = (StringValue2) a;
            return a2.getLabel().length() < 1 ? 0 : -1;
        }

        throw new IllegalArgumentException(StringDecoder.trC("") + a.getClass().getName()
                + TextDecoder.decode(""));
    }

    /**
     * Receives the result of compareValues and decides whether the relation holds for it.
     */
    public abstract boolean holds(int cmp);

    /**
     * Resolves both operands at (x, y) before comparing, so each is compared by its value at that
     * pixel.
     */
    public ColorValue evaluate(final int x, final int y, final ColorValue a, final ColorValue b) {
        final ColorValue a2, b2;
        try {
            a2 = Blend.apply(a, x, y);
            b2 = Blend.apply(b, x, y);
        } catch (CodeException e) {
            // A failed resolve gives back the exception's code value as the result instead of a
            // boolean.
            return e.getCode();
        }
        final int cmp = compareValues(a2, b2);

        return ColorConstants.fromBoolean(holds(cmp));
    }

    public static final BaseTransform EQUALS = new EqualsTransform();
    public static final BaseTransform NEGATE = new NegateTransform();
    public static final BaseTransform NOT = new NotTransform();
    public static final BaseTransform AND = new AndTransform();
    public static final BaseTransform OR = new OrTransform();
    public static final BaseTransform XOR = new XorTransform();
}
