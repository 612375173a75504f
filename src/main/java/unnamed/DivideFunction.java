/*
 * Numeric operation that rejects a zero second operand, then delegates to floorMod.
 */
package unnamed;

public final class DivideFunction extends NumericOperation
{
    public DivideFunction() {
        super();
    }

    /**
     * Overidden to detect divide by zero.
     */
    @Override public double apply(double op0, double op1) throws CodeException {
        // Both 0.0 and -0.0 compare equal to 0d here, so either one is rejected.
        if (op1 == 0d) {
            throw new CodeException(ErrorValues.DIVIDE_ERROR);
        }

        return MathFunctions.floorMod(op0, op1);
    }
}
