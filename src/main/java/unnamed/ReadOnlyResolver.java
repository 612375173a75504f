package unnamed;

/**
 * The tree of an expression that is a constant text, which cannot be written.
 */
public interface ReadOnlyResolver extends MethodHandler {
}
