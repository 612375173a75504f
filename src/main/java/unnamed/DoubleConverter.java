/*
 * Converts an arbitrary object to a double: numbers are unboxed directly, anything else is parsed
 * from its toString text, and null or unparseable input becomes a BaseException. All instances are
 * interchangeable.
 */
package unnamed;

import java.io.Serializable;

public class DoubleConverter implements ScalarEvaluator, Serializable {
    @Override
    public double evaluate(final Object object) throws BaseException {
        if (object == null) throw new BaseException(Messages4.NULL_NOT_ALLOWED);
        // Any Number subclass goes through doubleValue, so a Long beyond 2^53 loses precision.
        if (object instanceof Number) return ((Number) object).doubleValue();

        try {
            // Accepts any text Double.valueOf accepts, such as "1e3" or "NaN".
            return Double.valueOf(object.toString());
        } catch (final NumberFormatException nfe) {
            throw new BaseException(nfe, Messages4.UNPARSEABLE_NUMBER, nfe.getMessage());
        }
    }

    @Override
    public int hashCode() {
        // A constant hash matches equals treating every instance as equal.
        return 401993047;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) return true;
        if (object == null) return false;

        // Any DoubleConverter, including a subclass instance, counts as equal because the
        // converter holds no state.
        return object instanceof DoubleConverter;
    }

    private static final long serialVersionUID = 4019938025047800455L;
}
