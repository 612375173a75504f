/*
 * Forwards evaluate calls to an AbstractSolver. count reports the solver's order, and getLevel
 * reports the count given to the constructor.
 */
package unnamed;

public class WrappedFunction implements Countable {
	public final AbstractSolver delegate;

	private final int paramCount;

	public void evaluate(double x, double[] input, double[] output) throws MessageException {
		delegate.evaluate(x, input, output);
	}

	@Override
	public int count() {
		// The value comes from AbstractSolver.getOrder, not from paramCount.
		return AbstractSolver.getOrder(delegate);
	}

	public WrappedFunction(AbstractSolver task, int count) {
		this.delegate = task;
		this.paramCount = count;
	}

	public int getLevel() {
		return paramCount;
	}
}
