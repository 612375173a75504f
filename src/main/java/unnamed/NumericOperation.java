/*
 * Lifts a binary double function to ColorValue operands: it converts both operands at pixel x, y,
 * combines them with apply, validates the result and wraps it as a NumberValue.
 */
package unnamed;

abstract public class NumericOperation extends ExpressionNode {
    public abstract double apply(double a, double b) throws EvaluationException, CodeException;

    public ColorValue evaluate(int x, int y, ColorValue a, ColorValue b) {
        double r;
        try {
            double va = Numbers.toDouble(a, x, y);
            double vb = Numbers.toDouble(b, x, y);
            r = apply(va, vb);
            Numbers.validate(r);
        } catch (EvaluationException e) {
            return e.getErrorValue();
        } catch (CodeException e) {
            return e.getCode();
        }
        return new NumberValue(r);
    }
}
