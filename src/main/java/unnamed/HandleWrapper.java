/*
 * Adapts a Handle to PairBase by passing on its first and second values, and keeps the Handle
 * itself for getSource.
 */
package unnamed;

public class HandleWrapper extends PairBase {
    private final Handle source;

    public Handle getSource() {
        return this.source;
    }

    public HandleWrapper(Handle handle) {
        super(handle.getFirst(), handle.getSecond());
        this.source = handle;
    }
}
