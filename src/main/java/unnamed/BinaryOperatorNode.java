package unnamed;

public final class BinaryOperatorNode extends NumberValueType {
    public BinaryOperatorNode(int id) {
        super(id);
    }

    @Override
    public Object evaluate(ObservingWrapper context) throws AccessException {
        Object left = this.children[0].evaluate(context);
        if (left == PathResolver.UNDEFINED) {
            return PathResolver.UNDEFINED;
        }
        Object right = this.children[1].evaluate(context);
        return right == PathResolver.UNDEFINED ? PathResolver.UNDEFINED : ValueOperations.combine(left, right);
    }
}
