/*
 * Applies MathUtil.evaluate to the input and returns its result.
 */
package unnamed;

public final class ScalarFunction extends Function {
    @Override
    public double apply(double x) {
        return MathUtil.evaluate(x);
    }
}
