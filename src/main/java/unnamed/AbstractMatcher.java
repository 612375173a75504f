package unnamed;

/**
 * Basic implementation of an arbitrary matcher.
 *
 * @param <T> constraint type
 */
public abstract class AbstractMatcher<T> extends PredicateBase<T>
{

	/**
	 * Matches the object with the default consumer.
	 */
	public final boolean matches(Object object)
	{
		return acceptWith(object, Consumer.DEFAULT);
	}

	/** {@inheritDoc} */
	@Override
	public final void write(Object object, Consumer fill)
	{
		acceptWith(object, fill);
	}

	/**
	 * Matches something.
	 * 
	 * @param object generic object
	 * @param consumer target consumer
	 * @return true if the object matched
	 */
	public abstract boolean acceptWith(Object object, Consumer consumer);
}
