/*
 * Applies MathUtil.compute to its single argument and returns the result.
 */
package unnamed;

public final class UnaryFunction extends Function {
    @Override
    public double apply(double value) {
        return MathUtil.compute(value);
    }
}
