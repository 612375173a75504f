package unnamed;

/**
 * Handed to the constructor of a {@link StreamWriter} by the writers allowed to extend it.
 */
public interface AccessMarker {
}
