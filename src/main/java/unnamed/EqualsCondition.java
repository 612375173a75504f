package unnamed;

/**
 * Met by values equal to the given number.
 */
public final class EqualsCondition extends Criterion
{
    private final double target;

    @Override
    public boolean test (final double value)
    {
        // This is an exact == test, so NaN never matches and 0.0 matches -0.0.
        return value == this.target;
    }

    public EqualsCondition (final double value)
    {
        super();
        this.target = value;
    }
}
