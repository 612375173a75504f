/*
 * Bridges a StepSolver to callers that supply a time and an input vector. Every method first has
 * OptimizerWrapper.evaluateFrame fill the state, hessian and jacobian buffers from x, then hands
 * those buffers to the solver. evaluateInto passes them to commitStep, and the two evaluate
 * overloads pass them to computeStepChecked or computeStep. The buffers are allocated once and
 * reused, so each call overwrites what the previous call left.
 */
package unnamed;

public class VectorFunction2 implements Function3 {
	private final StepSolver solver;
	
	private double[] state;
	private double[][] hessianBuffer;
	private double[][] jacobianBuffer;

	public void evaluateInto(double t, double[] x) throws IntegrationException {
		OptimizerWrapper.evaluateFrame(x, state, hessianBuffer, jacobianBuffer);
		solver.commitStep(t, state, hessianBuffer, jacobianBuffer);
	}
	
	public VectorFunction2(StepSolver solver, int valueCount,
			int jacobianVectorLength) {
		this.solver = solver;
		
		// With valueCount 3 and jacobianVectorLength 2, the state has 3 entries, the hessian is 3
		// by 3 and the jacobian is 3 by 2.
		state = new double[valueCount];
		hessianBuffer = new double[valueCount][valueCount];
		jacobianBuffer = new double[valueCount][jacobianVectorLength];
	}

	public int evaluate(double t, double[] x, boolean recordMetrics)
			throws IntegrationException {
		
		OptimizerWrapper.evaluateFrame(x, state, hessianBuffer, jacobianBuffer);
		// The recordMetrics flag is passed straight to the checked solver call, whose int result
		// is returned unchanged.
		return solver.computeStepChecked(t, state, hessianBuffer, 
				jacobianBuffer, recordMetrics);
	}

	public double evaluate(double t, double[] x) throws IntegrationException {
		OptimizerWrapper.evaluateFrame(x, state, hessianBuffer, jacobianBuffer);
		return solver.computeStep(t, state, hessianBuffer, 
				jacobianBuffer);
	}

	public StepSolver getSolver() {
		return solver;
	}
}
