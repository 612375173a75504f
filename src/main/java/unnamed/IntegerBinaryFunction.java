/*
 * Computes a binomial coefficient from two doubles by truncating both to int after a range check.
 */
package unnamed;

public final class IntegerBinaryFunction extends NumericOperation {
    @Override
    public double apply(double x, double i) throws CodeException {
        // Values above Integer.MAX_VALUE throw NUMBER_OUT_OF_RANGE; inputs 5.9 and 2.2 become
        // binomial(5, 2).
        if ((x > 2.147483647E9D) || (i > 2.147483647E9D)) {
            throw new CodeException(ErrorCodes.NUMBER_OUT_OF_RANGE);
        }
        return MathFunctions.binomial((int) x, (int) i);
        
    }

}
