/*
 * Finds a root of a Signal by bisection on [min, max], halving the interval until its width is at
 * most the absolute accuracy (default 1e-06) or the iteration cap (default 100) runs out. Every
 * solve overload ends in doSolve, and no overload uses the start value. The index-taking overloads
 * first set the iteration cap from their index argument.
 */
package unnamed;

public class BisectionSolver extends UnivariateSolver {

	@Deprecated
	public BisectionSolver(Signal f) {
		super(f, 100, 1e-06);
	}

	public BisectionSolver() {
		super(100, 1e-06);
	}

	@Deprecated
	public double solve(Signal f, double min, double max, double startValue) throws CodedException, ValuesException {
		return doSolve(f, min, max);
	}

	// the start value is ignored
	@Deprecated
	public double solve(double min, double max, double startValue) throws CodedException, ValuesException {
		return doSolve(function, min, max);
	}

	@Deprecated
	public double solve(double min, double max) throws CodedException, ValuesException {
		return doSolve(function, min, max);
	}

	@Deprecated
	public double doSolve(Signal f, double min, double max) throws CodedException, ValuesException {
		clearResult();
		verifyInterval(min, max);
		for (int i = 0; i < maximalIterationCount; i++) {
			double mid = RootFinder.midpoint(min, max);
			double fMin = f.value(min);
			double fMid = f.value(mid);
			// Same sign at min and mid moves the search to the upper half; a zero or sign change
			// keeps the lower half. Example with f(x)=x-0.3 on [0,1]: f(0)=-0.3 and f(0.5)=0.2
			// give a negative product, so max becomes 0.5.
			if (fMid * fMin > 0.0) {
				min = mid;
			} else {
				max = mid;
			}
			// On convergence the answer is the midpoint of the final interval, stored with the
			// iteration index i.
			if (MathUtil.abs(max - min) <= absoluteAccuracy) {
				mid = RootFinder.midpoint(min, max);
				setResult(mid, i);
				return mid;
			}
		}
		// Running out of iterations without meeting the accuracy throws, carrying the cap.
		throw new CodedException(maximalIterationCount);
	}

	@Override
	public double solve(int index, Signal f, double min, double max)
			throws CodedException, ValuesException {
		setMaximalIterationCount(index);
		return doSolve(f, min, max);
	}

	@Override
	public double solve(int index, Signal f, double min,
			double max, double startValue) throws CodedException, ValuesException {
		return solve(index, f, min, max);
	}
}
