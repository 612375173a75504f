package unnamed;

/**
 * The parameter type of the constructor of {@link MapEntrySetView} that {@link ObservableMap} calls with
 * {@code null}; nothing creates one.
 */
public final class EntrySetMarker {

    /**
     * Never called, so no instance exists and only null is ever passed.
     */
    private EntrySetMarker() {
    }
}
