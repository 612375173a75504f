package unnamed;

/**
 * A node that applies an operator to the value of its one operand.
 */
public class OperatorNode extends Expression {
    /**
     * The type is passed to Expression unchanged.
     */
    public OperatorNode(int type) {
        super(type);
    }
}
