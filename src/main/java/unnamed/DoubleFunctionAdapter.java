/*
 * Applies MathUtil.compute to each double passed to apply and returns its result.
 */
package unnamed;

public final class DoubleFunctionAdapter extends Function {
    @Override
    public double apply(double value) {
        return MathUtil.compute(value);
    }
}
