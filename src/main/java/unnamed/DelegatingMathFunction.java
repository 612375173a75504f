/*
 * Evaluates by passing the argument straight to MathUtil.applyFunction.
 */
package unnamed;

public final class DelegatingMathFunction extends Function {

  @Override
  public double evaluate(double value) {
    return MathUtil.applyFunction(value);
  }

}
