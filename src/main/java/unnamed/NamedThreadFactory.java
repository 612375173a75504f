/*
 * Creates non-daemon, normal-priority threads in the security manager's thread group when one is
 * installed, otherwise in the constructing thread's group. Each factory takes the next number from
 * the static poolNumber counter for its name prefix, and each thread appends the factory's own
 * count, starting at 1.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A thread factory that generates unique thread names.
 */
public class NamedThreadFactory implements ThreadFactory
{
  public static final AtomicInteger poolNumber = new AtomicInteger(1);
  public final ThreadGroup group;
  public final AtomicInteger threadNumber = new AtomicInteger(1);
  public final String namePrefix;

  @Override
  public Thread newThread(final Runnable r)
  {
    final Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(),
                                0);
    t.setDaemon(false);
    t.setPriority(Thread.NORM_PRIORITY);
    return t;
  }

  public NamedThreadFactory()
  {
    final SecurityManager s = System.getSecurityManager();
    group = (s != null) ? s.getThreadGroup() :
            Thread.currentThread().getThreadGroup();
    namePrefix = TextResource.decode((Object) "") +
                 poolNumber.getAndIncrement() +
                 StringResource.decode("");
  }
}
