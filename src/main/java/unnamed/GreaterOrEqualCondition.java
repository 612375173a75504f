package unnamed;

/**
 * Met by values greater than or equal to the given number.
 */
public final class GreaterOrEqualCondition extends Criterion
{
    private final double target;

    @Override
    public boolean test (final double value)
    {
        // NaN never meets this condition, as every comparison with NaN is false.
        return value >= this.target;
    }

    public GreaterOrEqualCondition (final double value)
    {
        super();
        this.target = value;
    }
}
