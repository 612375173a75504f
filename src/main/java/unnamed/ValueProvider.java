/*
 * A Signal that can also return another Signal through getSource.
 */
package unnamed;

public interface ValueProvider
extends Signal {
    public Signal getSource();
}
