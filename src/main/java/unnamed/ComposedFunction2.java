/*
 * Composes two stages: the argument passes through the inner function, and the divisor signal is
 * then evaluated on that intermediate result.
 */
package unnamed;

public class ComposedFunction2 extends Function {

    public final Signal divisor;
    public final Function inner;

    public ComposedFunction2(Function inner, Signal divisor) {
        this.inner = inner;
        this.divisor = divisor;
    }

    @Override
    public double apply(double value) throws ValuesException {
        double inputValue = this.inner.apply(value);
        return this.divisor.evaluate(inputValue);
    }
}
