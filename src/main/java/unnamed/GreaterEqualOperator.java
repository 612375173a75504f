package unnamed;

public final class GreaterEqualOperator extends BooleanExpression {

    /**
     * Construct a <tt>&gt;=</tt> expression.
     *
     * @param location
     *        passed on to the superclass.
     */
    public GreaterEqualOperator (
        final int location)
    {
        super(location);
    }

    @Override
    public Object evaluate (final ObservingWrapper interpreter)
        throws DecodeException
    {
        final Object left = operands[0].evaluate(interpreter);
        if (left == ResolverContext.UNRESOLVED)
        {
            return ResolverContext.UNRESOLVED;
        }
        final Object right = operands[1].evaluate(interpreter);
        if (right == ResolverContext.UNRESOLVED)
        {
            return ResolverContext.UNRESOLVED;
        }
        // Here's a shortcut to avoid the unsupported non-Comparable case.
        if (left==right) return Boolean.TRUE;
        // Since we're still here, these two objects must be distinct.
        if (left==null || right==null) return Boolean.FALSE;
        return compare(left, right) >= 0 ? Boolean.TRUE : Boolean.FALSE;
    }
}
