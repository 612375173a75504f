package unnamed;

/**
 * Base of the functions of one or two arguments.
 */
public abstract class EvalFunction {
}
