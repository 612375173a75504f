package unnamed;

public class DaemonThreadFactory extends NamedThreadFactory
{
	@Override
	public Thread newThread(Runnable r)
	{
		Thread t = super.newThread(r);
		t.setDaemon(true);		// do not block application exit
		t.setPriority(Thread.MIN_PRIORITY);

		return t;
	}
	
}
