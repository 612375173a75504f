package unnamed;

/**
 * Met by values less than the given number.
 */
public final class LessThanCondition extends Criterion
{
    private final double target;

    @Override
    public boolean test (final double value)
    {
        // A NaN value never meets the condition, as every comparison with NaN is false.
        return value < this.target;
    }

    public LessThanCondition (final double value)
    {
        super();
        this.target = value;
    }
}
