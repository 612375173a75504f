/*
 * Computes the pointwise product of a Function and a Signal, evaluating the first factor before
 * the second and letting any ValuesException propagate.
 */
package unnamed;

public class ProductFunction extends Function {

    public final Signal secondFactor;
    public final Function firstFactor;

    @Override
    public double value(double x) throws ValuesException {
        return firstFactor.value(x) * secondFactor.value(x);
    }

    public ProductFunction(Function first, Signal second) {
        this.firstFactor = first;
        this.secondFactor = second;
    }

}
