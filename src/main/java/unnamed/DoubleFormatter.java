package unnamed;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Writes numbers as an expression shows them: at most 15 significant digits, no trailing zeros, and
 * an exponent for very large and very small numbers.
 */
public final class DoubleFormatter {

    private DoubleFormatter() {
    }

    public static String format(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return Double.toString(value);
        }
        if (value == 0.0) {
            return "0";
        }
        // new BigDecimal(double) holds the exact binary value, for example
        // 0.1000000000000000055... for 0.1. Rounding to 15 digits turns it back into 0.1.
        BigDecimal d = new BigDecimal(value).round(new MathContext(15)).stripTrailingZeros();
        // This is the decimal exponent of the leading digit. Example: 1234.5 has precision 5 and
        // scale 1, so 3.
        int exponent = d.precision() - d.scale() - 1;
        // Values from 1E-9 up to below 1E21 are written without an exponent.
        if (exponent < 21 && exponent >= -9) {
            return d.toPlainString();
        }
        String digits = d.unscaledValue().abs().toString();
        StringBuilder sb = new StringBuilder();
        if (d.signum() < 0) {
            sb.append('-');
        }
        sb.append(digits.charAt(0));
        if (digits.length() > 1) {
            sb.append('.').append(digits, 1, digits.length());
        }
        sb.append('E').append(exponent < 0 ? '-' : '+').append(Math.abs(exponent));
        return sb.toString();
    }
}
