/*
 * Evaluates a greater-than comparison of two operands, returning UNRESOLVED if either is
 * unresolved, false if either is null, and otherwise whether compare is positive; the right
 * operand is skipped when the left already decides.
 */
package unnamed;

public final class GreaterThanNode extends BooleanExpression
{

    @Override
    public Object evaluate(ObservingWrapper resolver)
        throws DecodeException
    {
        Object left = operands[0].evaluate(resolver);

        if(left == ResolverContext.UNRESOLVED)
            return ResolverContext.UNRESOLVED;
        if(left == null)
            return Boolean.FALSE;
        Object right = operands[1].evaluate(resolver);
        if(right == ResolverContext.UNRESOLVED)
            return ResolverContext.UNRESOLVED;
        if(right == null)
            return Boolean.FALSE;
        return compare(left, right) <= 0 ? Boolean.FALSE : Boolean.TRUE;
    }

    public GreaterThanNode(int i)
    {
        super(i);
    }
}
