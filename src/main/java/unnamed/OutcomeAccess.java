package unnamed;

/**
 * Marker type of the {@link Outcome} constructors.
 */
public final class OutcomeAccess {
    /**
     * No instances can be made; only the type is used.
     */
    private OutcomeAccess() {
    }
}
