/*
 * Holds either a value or a Result that marks failure; a non-null result alone decides isFailure.
 * Each accessor throws UnsupportedOperationException when called on the wrong side, and a null
 * Result is rejected with AssertionError.
 */
package unnamed;

import com.twelvemonkeys.util.service.ServiceConfigurationError;

public final class Outcome<V>
{

	public Outcome(Result result, OutcomeAccess access)
	{
		this(result);
	}

	public Result getResult()
	{
		if (!isFailure())
		{
			throw new UnsupportedOperationException();
		}
		else
		{
			return result;
		}
	}

	public boolean isFailure()
	{
		return result != null;
	}

	public String toString()
	{
		return value != null ? Labels.decode("") + value : ServiceConfigurationError.F("") + result;
	}

	public Outcome(Object obj, OutcomeAccess access)
	{
		this((V) obj);
	}

	/**
	 * A null value is accepted, giving a success whose toString takes the result branch and prints
	 * null.
	 */
	private Outcome(V obj)
	{
		value = obj;
	}

	private Outcome(Result result)
	{
		if (result == null)
		{
			throw new AssertionError();
		}
		else
		{
			this.result = result;
			return;
		}
	}

	public V getValue()
	{
		if (isFailure())
		{
			throw new UnsupportedOperationException();
		}
		else
		{
			return value;
		}
	}

	private Result result;
	private V value;
}
