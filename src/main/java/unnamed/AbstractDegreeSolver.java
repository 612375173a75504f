package unnamed;

/**
 * Base class for solvers with a configurable order.
 */
public abstract class AbstractDegreeSolver extends BaseSolver implements Solver {
	private static final long serialVersionUID = 6248808456637441533L;
	
	public int currentOrder;
	public double value;
	public int defaultOrder;
	
	/** Whether a value has been set since the last reset. */
	public boolean valid = false; 
	
	@Deprecated
	public Signal solver;
	/**
	 * @return the value
	 * @throws IllegalStateException When no value has been set.
	 */
	public double getValue() throws IllegalStateException {
		if (!valid) {
			throw MessageFormatter.newIllegalState(ErrorCodes.NO_RESULT);
		}
		return value;
	}
	
	public void validateOrder() throws IllegalArgumentException {
		if (currentOrder > 0 && maxIterations > currentOrder) {
			return;
		}
		throw MessageFormatter.newIllegalArgument(ErrorCodes.INVALID_ORDER, currentOrder, maxIterations);
	}
	
	public final void setValue(double d, int evaluations) {
		value = d;
		this.evaluations = evaluations;
		valid = true;
	}
	
	/**
	 * Get the current order.
	 * @return the current order
	 */
	public int getIterationCount() {
		return currentOrder;
	}
	
	/**
	 * Set the current order.
	 * @param maxCount the new current order
	 */
	public void setMaxIterations(int maxCount) {
		currentOrder = maxCount;
	}
	
	/**
	 * Sets the default tolerance and order, then validates the order.
	 */
	public AbstractDegreeSolver(int maxEval) throws IllegalArgumentException {
		super(maxEval, 1e-15);
		setTolerance(1e-6);
		defaultOrder = 3;
        currentOrder = defaultOrder;
		validateOrder();
	}

	@Deprecated
	public AbstractDegreeSolver(Signal parent, int maxEval) throws IllegalArgumentException {
		super(maxEval, 1e-15);
		if (parent == null) {
			throw new NullArgumentException(ErrorCodes.NULL_ARGUMENT);
		}
		this.solver = parent;
		setTolerance(1e-6);
		defaultOrder = 3;
        currentOrder = defaultOrder;
		validateOrder();
	}
	
	/**
	 * @param minBound the lower bound for the interval
	 * @param maxBound the upper bound for the interval
	 * @throws IllegalArgumentException if the argument is invalid
	 */
	public void checkBounds(double minBound, double maxBound) throws IllegalArgumentException {
		if(minBound >= maxBound) {
			throw MessageFormatter.newIllegalArgument(ErrorCodes.INVALID_BOUNDS, minBound, maxBound);
		}
	}
	public void reset() {
		currentOrder = defaultOrder;
	}
	
	public final void clearResult() {
	    evaluations = 0;
	    valid = false;
	}
}
