/*
 * Evaluates both operands in order and returns the negation of matches; an UNRESOLVED first
 * operand is returned at once, skipping the second.
 */
package unnamed;

public final class NegatedBinaryNode extends BooleanExpression
{
	public NegatedBinaryNode(int code)
	{
		super(code);
	}

	@Override
	public Object evaluate(ObservingWrapper er) throws DecodeException
	{
		Object o1 = operands[0].evaluate(er);
		if (o1 == ResolverContext.UNRESOLVED) {
			return ResolverContext.UNRESOLVED;
		}
		Object o2 = operands[1].evaluate(er);
		if (o2 == ResolverContext.UNRESOLVED) {
			return ResolverContext.UNRESOLVED;
		}
		return !matches(o1, o2);
	}
}
