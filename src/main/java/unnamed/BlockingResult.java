/*
 * Holds a status and response delivered by another thread, and lets callers poll for them every 50
 * ms.
 */
package unnamed;

public class BlockingResult implements ResultCallback
{
	private volatile int value;
	private volatile Response source;
	private volatile boolean ready = false;
	private static final int POLL_INTERVAL_MS = 50;

	public void set(Response source)
	{
		value = source.getStatus();
		this.source = source;
		// ready is written last, so a thread that sees it true through the volatile read also sees
		// value and source.
		ready = true;
	}

	public void await() throws InterruptedException
	{
		while (!isDone())
			Thread.sleep(50);
	}

	public void await(long timeout) throws InterruptedException
	{
		final long deadline = System.currentTimeMillis() + timeout;
		// Returns on timeout as well, without saying so; callers must check isDone.
		while (!isDone() && System.currentTimeMillis() < deadline)
			Thread.sleep(50);
	}

	public Response get()
	{
		if (!ready)
			throw new IllegalStateException(ErrorMessages2.decodeString(""));
		return source;
	}

	public void setValue(int v)
	{
		value = v;
		source = null;
		ready = true;
	}

	public BlockingResult()
	{
		this.value = 0xDEADBEEF;
	}

	public boolean isDone()
	{
		return ready;
	}

	public int getValue()
	{
		if (!ready)
			throw new IllegalStateException(Blend.decodeString((Object) ""));
		return value;
	}
}
