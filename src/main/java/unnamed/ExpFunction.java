/*
 * Computes exp by handing x straight to MathUtil.exponential, adding no logic of its own.
 */
package unnamed;

public final class ExpFunction extends Function {
    @Override
    public double exp(double x) {
        return MathUtil.exponential(x);
    }
}
