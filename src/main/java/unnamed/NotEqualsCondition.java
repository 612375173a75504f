/*
 * Criterion that passes any value different from the target. Because this uses != on doubles, a
 * NaN target or a NaN value always passes.
 */
package unnamed;

public final class NotEqualsCondition extends Criterion
{
    public final double target;

    @Override
    public boolean test (final double value)
    {
        return value != this.target;
    }

    public NotEqualsCondition (final double value)
    {
        super();
        this.target = value;
    }
}
