package unnamed;

/**
 * The type of an event that observers register for in an {@link ObserverRegistry}.
 */
public interface EventType {
}
