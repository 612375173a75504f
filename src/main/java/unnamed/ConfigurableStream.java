/*
 * Deprecated contract for a stream that is configured from a Curve and reset.
 */
package unnamed;

@Deprecated
public interface ConfigurableStream {
    public boolean isReady();

    public void configure(Curve curve, boolean admit)
            throws MessageException;

    public void reset();
}
