/*
 * Applies the hyperbolic tangent to one double through MathFunctions.tanh.
 */
package unnamed;

public final class UnaryMathFunction extends DoubleFunction3 {
    @Override
    public double apply(double x) {
        return MathFunctions.tanh(x);
        
    }

}
