package unnamed;

/**
 * Told when the value of a component made by a {@link ComponentFactory} changes.
 */
public interface ChangeHandler {
}
