/*
 * Pairs an IntersectionType target with a Position2D context; toString joins both, and getRaster
 * returns the context's negateValue result.
 */
package unnamed;

public class TargetPair {

	private final IntersectionType target;
	private final Position2D context;
	
	public TargetPair(IntersectionType target, Position2D context) {
		super();
		this.target = target;
		this.context = context;
	}

	public IntersectionType getTarget() {
		return target;
	}

	@Override
	public String toString() {
		return ProbabilityRangeException.decode("")+target+TextDecoder.decode("")+context;
	}
	
	public Vec2 getRaster() {
		return context.negateValue();
	}
}
