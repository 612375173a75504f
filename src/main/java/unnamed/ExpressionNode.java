package unnamed;

/**
 * Base of the operations on two numbers.
 */
public abstract class ExpressionNode {
}
