/*
 * An expression node that yields Boolean.FALSE no matter what it is evaluated against.
 */
package unnamed;

/**
 * Expression that always evaluates to false.
 */
public final class FalseEvaluator extends BooleanExpression
{
    public FalseEvaluator(int line)
    {
        super(line);
    }
    @Override
    public Object evaluate(final ObservingWrapper wrapper)
    throws DecodeException
    {
        // The wrapper is not read.
        return Boolean.FALSE;
    }
}
