/*
 * Function whose value at any argument is MathUtil.transform of that argument.
 */
package unnamed;

public class DoubleFunction extends Function
{
    @Override
    public double apply (final double arg0)
    {
        return MathUtil.transform (arg0);
    }
}
