/*
 * Converts between String and BigDecimal: parse expects a String and format returns the decimal's
 * toString form.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * Converter for BigDecimal.
 */
public final class BigDecimalConverter extends TypeConverter {

    /** {@inheritDoc} */
    @Override
    public Object parse(final Object value) {
        return new BigDecimal((String) value);
    }

    @Override
    public Object format(final Object value) {
        return ((BigDecimal) value).toString();
    }
}
