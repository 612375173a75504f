package unnamed;

/**
 * A map whose changes can be listened to ({@link CollectionWrappers#wrapMap} hands one out).
 */
public interface Observable<K, V> {
}
