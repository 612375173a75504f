package unnamed;

public class TargetPair {

	private final Target target;
	private final Position2D context;
	
	public TargetPair(Target target, Position2D context) {
		super();
		this.target = target;
		this.context = context;
	}

	public Target getTarget() {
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
