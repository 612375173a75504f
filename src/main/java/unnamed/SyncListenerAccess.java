package unnamed;

/**
 * Marker type of the constructors of the sync listeners ({@link SyncListener}, {@link ComponentSyncListener}).
 */
public final class SyncListenerAccess {
    /**
     * The private constructor keeps instances from being made outside this class.
     */
    private SyncListenerAccess() {
    }
}
