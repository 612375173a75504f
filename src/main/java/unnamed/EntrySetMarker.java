package unnamed;

/**
 * Marks the constructor of {@link MapEntrySetView} that its map calls.
 */
public final class EntrySetMarker {

    private EntrySetMarker() {
    }
}
