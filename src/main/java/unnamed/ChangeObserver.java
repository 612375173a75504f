package unnamed;

/**
 * An observer that an {@link ObserverRegistry} keeps for events of some types and items, or for all.
 */
public interface ChangeObserver {
}
