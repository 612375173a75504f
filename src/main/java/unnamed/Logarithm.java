/*
 * Logarithm operators over values resolved at a pixel: each converts its operands to doubles,
 * computes the log and wraps it as a RealValue, and any CodeException raised along the way is
 * returned as the result.
 */
package unnamed;

public final class Logarithm extends BaseMath {
    public ColorValue logBase(final int x, final int y, final ColorValue a, final ColorValue b) {
        try {
            final double arg = MathConstants.toDouble(a, x, y), base = MathConstants.toDouble(b, x, y);
            // Base e skips the division; any other base uses ln(arg) / ln(base), so base 8 and arg
            // 64 give 2.
            final double result = base == Math.E ? Math.log(arg) : Math.log(arg) / Math.log(base);
            MathConstants.checkFinite(result);

            return new RealValue(result);
        } catch (CodeException e) {
            return e.getCode();
        }
    }

    public ColorValue log10(final int x, final int y, final ColorValue a) {
        try {
            final double arg = MathConstants.toDouble(a, x, y);
            // The natural log is divided by MathConstants.LN_BASE.
            final double result = Math.log(arg) / MathConstants.LN_BASE;
            MathConstants.checkFinite(result);

            return new RealValue(result);
        } catch (CodeException e) {
            return e.getCode();
        }
    }
}
