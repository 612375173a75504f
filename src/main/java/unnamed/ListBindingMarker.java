package unnamed;

/**
 * Marker type of the {@link ListSelectionBinding} and {@link ListSelectionHandler} constructors.
 */
public final class ListBindingMarker {
    /**
     * Private, so the type is never instantiated here; it only tells the constructors apart.
     */
    private ListBindingMarker() {
    }
}
