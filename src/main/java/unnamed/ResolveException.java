package unnamed;

/**
 * Thrown when a method expression does not lead to a method.
 */
public class ResolveException extends DecodeException {
}
