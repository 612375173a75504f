package unnamed;

/**
 * The parameter type of the constructor of {@link ListenerBroadcaster} that {@link EntryRegistry2} calls with
 * {@code null}; nothing creates one.
 */
public final class BroadcasterAccess {

    /**
     * The constructor is private so that no instance exists; callers pass null instead.
     */
    private BroadcasterAccess() {
    }
}
