package unnamed;

/**
 * Base of the match function, of two or three arguments.
 */
public abstract class FunctionBase {
}
