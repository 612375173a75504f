/*
 * Evaluates both children in order and returns NO_VALUE as soon as either one yields it, so the
 * second child never runs when the first yields NO_VALUE; otherwise the two results are merged by
 * Operands.combine.
 */
package unnamed;

public final class ConjunctionNode extends NumberValueType {

	@Override
	public Object evaluate(ObservingWrapper observingWrapper) throws DecodeException {
		Object t1 = this.children[0].evaluate(observingWrapper);
		if(t1 == ResolverContext.NO_VALUE) {
			return ResolverContext.NO_VALUE;
		}
		Object t2 = this.children[1].evaluate(observingWrapper);
		if(t2 == ResolverContext.NO_VALUE) {
			return ResolverContext.NO_VALUE;
		}
		return Operands.combine(t1, t2);
	}

	public ConjunctionNode(int id) {
		super(id);
	}
}
