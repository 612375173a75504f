/*
 * A unary boolean negation node whose result type is always Boolean.
 */
package unnamed;

public final class NotOperator extends OperatorNode {

    @Override
    // A negation always yields a Boolean.
    public Class getResultType(ObservingWrapper context) throws DecodeException {
        return Boolean.class;
    }

    public NotOperator(int i) {
        super(i);
    }

    @Override
    public Object evaluate(ObservingWrapper context) throws DecodeException {
        final Object child = operands[0].evaluate(context);
        // UNDEFINED is passed through instead of being negated, so undefined operands stay
        // undefined.
        if(child == ResolverContext.UNDEFINED)
            return ResolverContext.UNDEFINED;
        final Boolean bool = toBoolean(child);
        return !bool;
    }

}
