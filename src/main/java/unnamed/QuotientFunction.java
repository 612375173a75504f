/*
 * Evaluates the numerator and the denominator at the same x and returns their ratio; a zero
 * denominator gives infinity or NaN under double division.
 */
package unnamed;

public class QuotientFunction
    extends Function {
    public final  Function numerator;
    public final Signal denominator;
    public QuotientFunction(Function n, Signal d)
    {
        numerator =n;
        denominator = d;
    }
       
    @Override
    public double value(double x) throws ValuesException
    {
        return numerator.value(x) / denominator.value(x);
    }
}
