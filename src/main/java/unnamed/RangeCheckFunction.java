/*
 * Returns the first argument as a number unless the limit, truncated to int, exceeds 127, which
 * yields RANGE_ERROR; a conversion failure returns its error code.
 */
package unnamed;

public final class RangeCheckFunction extends EvalFunction
{
    public RangeCheckFunction() {
        super();
    }

    public ColorValue evaluate(int row, int col, ColorValue value) {
        return this.evaluateRange(row, col, value, MathConstants.DEFAULT_VALUE);
    }

    public ColorValue evaluateRange(int row, int col, ColorValue value, ColorValue limit)
    {
        double arg0;
        double arg1;
        try {
            arg0 = MathConstants.toDouble(value, row, col);
            arg1 = MathConstants.toDouble(limit, row, col);
        }
        catch (CodeException e) {
            return e.getCode();
        }

        final int iarg1 = (int)arg1;
        // Because of the truncation, 127.9 passes while 128.0 fails; the limit is not used beyond
        // this check.
        if (iarg1 > 127) {
            return ErrorValues.RANGE_ERROR;
        } else {
            return new NumberValue(arg0);
        }
    }
}
