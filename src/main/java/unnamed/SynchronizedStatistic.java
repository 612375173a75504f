package unnamed;

/**
 * Statistic that also feeds every added value into a delegate, taking the delegate's lock only for
 * that update. hashCode and equals combine the inherited state with the delegate's, so two
 * instances are equal only when both parts are equal.
 */
public class SynchronizedStatistic extends Statistic {

  private static final long VERSION = 1L;

  public void add(final double x) {
    super.add(x);
    synchronized (delegate) {
      delegate.add(x);
    }
  }

  public int hashCode() {
    return 123 + super.hashCode() + delegate.hashCode();
  }

  public boolean equals(final Object object) {
    if (object == this)
      return true;
    if (!(object instanceof SynchronizedStatistic))
      return false;
    final SynchronizedStatistic other = (SynchronizedStatistic) object;
    return super.equals(other) && delegate.equals(other.delegate);
  }

  private final Statistic delegate;

  public SynchronizedStatistic(final Statistic stat) {
    delegate = stat;
  }
}
