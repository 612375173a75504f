/*
 * Binary function returning its first argument minus its second, so 5 and 3 give 2.
 */
package unnamed;

public final class SubtractFunction extends AbstractBinaryFunction {

    @Override
    public double evaluate(final double value2,
                           final double value1) {
        return value2 - value1;
    }

}
