/*
 * Declares a handler for histogram intervals that reports activity and can be finished.
 */
package unnamed;

public interface Handler2
{
    boolean isActive();

    void handle(final HistogramInterval interval, final boolean flag) throws MessageException;

    void finish();
}
