package unnamed;

/**
 * Thrown where an instance of a requested type cannot be made.
 */
public class InstanceCreationException extends RuntimeException {
}
