/*
 * Evaluates a two-operand boolean expression: the first operand is evaluated first, and an
 * UNDEFINED result is returned at once without evaluating the second operand.
 */
package unnamed;

public final class BinaryExpression2 extends BooleanExpression {

    public BinaryExpression2(int nlits) {
        super(nlits);
    }

    @Override
    public Object evaluate(ObservingWrapper env) throws DecodeException {
        Object z = this.operands[0].evaluate(env);
        if(z == ResolverContext.UNDEFINED) {
            return z;
        } else {
            Object u = this.operands[1].evaluate(env);
            // combine runs only when both results are defined, so it never receives UNDEFINED.
            return u == ResolverContext.UNDEFINED
                    ? u
                    : this.combine(z, u);
        }
    }
}
