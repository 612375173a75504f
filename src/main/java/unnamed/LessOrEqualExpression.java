/*
 * Evaluates operand0 <= operand1 with three-valued logic. An UNKNOWN operand yields UNKNOWN, two
 * identical references, both null included, yield true, a single null yields false, and anything
 * else goes to compare.
 */
package unnamed;

public final class LessOrEqualExpression extends BooleanExpression {

    public LessOrEqualExpression( int size )
    {
        super( size );
    }

    // calculate the expression,
    // result is a Boolean or UNKNOWN
    @Override
    public Object evaluate( ObservingWrapper o )
	throws DecodeException
    {
        // If the first operand is UNKNOWN, the second is never evaluated.
        Object val1 = operands[0].evaluate ( o );
        if ( val1 == ResolverContext.UNKNOWN )
            return ResolverContext.UNKNOWN;
        Object val2 = operands[1].evaluate ( o );
        if ( val2 == ResolverContext.UNKNOWN )
            return ResolverContext.UNKNOWN;
        // val1, val2 is NULL?
        if ( val1 == val2 )
            return Boolean.TRUE;
        if ( val1 == null || val2 == null )
            return Boolean.FALSE;

        return compare
	( val1, val2 ) <= 0 ? Boolean.TRUE : Boolean.FALSE;
    }
}
