package unnamed;

/**
 * Marker type of the {@link TextFieldHandle} and {@link FieldUpdateListener} constructors.
 */
public final class FilterOwner {
    /**
     * Never called, so no instance exists; only the type itself is used.
     */
    private FilterOwner() {
    }
}
