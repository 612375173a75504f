/*
 * Evaluates the left child and then the right child against the same context, and merges the two
 * values with ValueOperations.combine.
 */
package unnamed;

public final class BinaryOperatorNode extends NumberValueType {
    public BinaryOperatorNode(int id) {
        super(id);
    }

    @Override
    public Object evaluate(ObservingWrapper context) throws DecodeException {
        Object left = this.children[0].evaluate(context);
        // Returning here skips the right child entirely, so an undefined left side always yields
        // UNDEFINED.
        if (left == ResolverContext.UNDEFINED) {
            return ResolverContext.UNDEFINED;
        }
        Object right = this.children[1].evaluate(context);
        return right == ResolverContext.UNDEFINED ? ResolverContext.UNDEFINED : ValueOperations.combine(left, right);
    }
}
