package unnamed;

/**
 * Met by values less than or equal to the given number.
 */
public final class LessOrEqualCondition extends Criterion
{
    private final double target;

    @Override
    public boolean test (final double value)
    {
        // A NaN value never meets the condition, as every comparison with NaN is false.
        return value <= this.target;
    }

    public LessOrEqualCondition (final double value)
    {
        super();
        this.target = value;
    }
}
