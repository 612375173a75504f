package unnamed;

/**
 * Performs a scalar mapping on a numerical value.
 *
 */
public final class ScalarMapper extends DoubleFunction
{
    /**
     * @see unnamed.DoubleFunction#apply(double)
     */
    @Override
    public double apply(double x)
    {
        return MathUtil.transform(x);
    }
}
