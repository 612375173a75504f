package unnamed;

/**
 * Base of the table lookup functions, of three or four arguments.
 */
public abstract class ColorOp {
}
