/*
 * Rate function whose apply returns x to the power y through MathUtil.pow.
 */
package unnamed;

public final class PowerFunction extends RateFunction {

    public PowerFunction() {
        super();
    }

    @Override
    public double apply(double x, double y) {
        return MathUtil.pow(x, y);
    }

}
