package unnamed;

/**
 * Met by values greater than the given number.
 */
public final class GreaterThanCondition extends Criterion
{
    private final double target;

    @Override
    public boolean test (final double value)
    {
        // NaN never meets this condition, as every comparison with NaN is false.
        return value > this.target;
    }

    public GreaterThanCondition (final double value)
    {
        super();
        this.target = value;
    }
}
