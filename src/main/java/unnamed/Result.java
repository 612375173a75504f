/*
 * Tagged result: VALUE carries a TaggedValue, ERROR carries a RuntimeException, and EMPTY,
 * CANCELLED, COMPLETED and PENDING are shared payload-less instances returned by their factories.
 * getValue and getError throw UnsupportedOperationException unless the kind matches.
 */
package unnamed;

public final class Result
{

	private static Result ofValue(TaggedValue kv)
	{
		return new Result(kv);
	}

	public TaggedValue getValue()
	{
		if (kind != ResultKind.VALUE)
		{
			throw new UnsupportedOperationException();
		}
		else
		{
			return (TaggedValue)payload;
		}
	}

	public static Result success(TaggedValue kv)
	{
		return ofValue(kv);
	}

	/**
	 * Rejects ERROR and VALUE so those kinds are only built by the payload constructors.
	 */
	private Result(ResultKind kind)
	{
		if (kind == ResultKind.ERROR || kind == ResultKind.VALUE)
		{
			throw new IllegalArgumentException();
		}
		else
		{
			this.kind = kind;
			return;
		}
	}

	public ResultKind getKind()
	{
		return kind;
	}

	private static Result ofError(RuntimeException runtimeexception)
	{
		return new Result(runtimeexception);
	}

	public String toString()
	{
		// Prints the kind alone when the payload is null, as for the shared instances or
		// success(null).
		return kind + (payload != null ? Punctuation.decode("") + payload.toString() : "");
	}

	public static Result completed()
	{
		return COMPLETED;
	}

	public RuntimeException getError()
	{
		if (kind != ResultKind.ERROR)
		{
			throw new UnsupportedOperationException();
		}
		else
		{
			return (RuntimeException)payload;
		}
	}

	public static Result failure(RuntimeException runtimeexception)
	{
		return ofError(runtimeexception);
	}

	public static Result pending()
	{
		return PENDING;
	}

	public static Result cancelled()
	{
		return CANCELLED;
	}

	private Result(TaggedValue kv)
	{
		kind = ResultKind.VALUE;
		payload = kv;
	}

	private Result(RuntimeException runtimeexception)
	{
		kind = ResultKind.ERROR;
		payload = runtimeexception;
	}

	public static Result empty()
	{
		return EMPTY;
	}

	private ResultKind kind;
	private Object payload;
	private static Result CANCELLED;
	private static Result COMPLETED;
	private static Result PENDING;
	/**
	 * EMPTY is set by its field initializer and the other three in the static block; both run at
	 * class initialization, EMPTY first.
	 */
	private static Result EMPTY = new Result(ResultKind.EMPTY);

	static
	{
		CANCELLED = new Result(ResultKind.CANCELLED);
		COMPLETED = new Result(ResultKind.COMPLETED);
		PENDING = new Result(ResultKind.PENDING);
	}
}
