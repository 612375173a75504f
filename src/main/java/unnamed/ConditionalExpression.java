package unnamed;

public final class ConditionalExpression extends Expression
{
	public ConditionalExpression(int children)
	{
		super(children);
	}

	@Override
	public Class getValueType(ObservingWrapper context) throws DecodeException
	{
		Object result = getValue(context);
		return result != null ? result.getClass() : null;
	}

	@Override
	public Object getValue(ObservingWrapper context) throws DecodeException
	{
		// The condition is always the first child
		Object cond = children[0].getValue(context);

		if (cond == ResolverContext.UNRESOLVED)
			return ResolverContext.UNRESOLVED;

		Boolean bool = toBoolean(cond);

		// The "then" is the second child if condition is true, otherwise the "else" is the third
		return children[bool.booleanValue() ? 1 : 2].getValue(context);
	}
}
