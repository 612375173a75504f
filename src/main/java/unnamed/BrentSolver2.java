/*
 * Finds a root of a Signal in an interval with Brent's method. Each entry point first checks the
 * endpoints, or a start point, against functionValueAccuracy, then hands a sign-changing bracket
 * to brentIterate. The maxEval overloads set the iteration cap through setMaximalIterationCount
 * before delegating.
 */
package unnamed;

public class BrentSolver2
	extends UnivariateSolver
{
	public static final int    maxIterations=100;
	private static final long serialVersionUID = 7694577816772532779L;
	public static final double defaultAbsoluteAccuracy = 1.0e-6;

	@Deprecated
	public double solve(double min, double max, double start)
		throws CodedException, ValuesException
	{
		return solveInBracket(function,min,max,start);
	}

	@Deprecated
	public double solve(Signal f, double min, double max) throws CodedException, ValuesException {
		clearResult();
		verifyInterval(min,max);
		double root = Double.NaN;
		double fMin = f.value(min);
		double fMax = f.value(max);
		// Same-sign endpoints are accepted only if one is already within functionValueAccuracy,
		// and a zero product means an endpoint is an exact root. For f(x)=x*x-2 on [0,2], fMin=-2
		// and fMax=2, so iteration starts with a=c=0 and b=2.
		if (fMin * fMax > 0.0)
		{
			if (MathUtil.abs(fMin) <= functionValueAccuracy) {
				setResult(min,0);
				root = min;
			} else if (MathUtil.abs(fMax) <= functionValueAccuracy) {
				setResult(max,0);
				root = max;
			} else
				throw MessageFormatter.newIllegalArgument(Messages4.SAME_SIGN_AT_ENDPOINTS,min,max,fMin,fMax);
		}
		else if (fMin * fMax < 0.0)
			root = brentIterate(f,min,fMin,max,fMax,min,fMin);
		else if (fMin == 0.0)
			root = min;
		else
			root = max;
		return root;
	}

	@Override
	public double solve(int maxEval, Signal f, double min, double max, double start)
		throws CodedException, ValuesException
	{
		setMaximalIterationCount(maxEval);
		return solveInBracket(f,min,max,start);
	}

	@Override
	public double solve(int maxEval, Signal f, double min, double max)
		throws CodedException, ValuesException
	{
		setMaximalIterationCount(maxEval);
		return solve(f,min,max);
	}

	public BrentSolver2(int maxEval, double absoluteAccuracy)
	{
		super(maxEval,absoluteAccuracy);
	}

	@Deprecated
	public double solve(double min, double max) throws CodedException, ValuesException {
		return solve(function,min,max);
	}

	@Deprecated
	public double solveInBracket(Signal f, double min, double max, double start)
		throws CodedException, ValuesException
	{
		clearResult();
		if (start<min || start>max)
			throw MessageFormatter.newIllegalArgument(Messages4.INVALID_INTERVAL_INITIAL_VALUE,min,start,max);

		// Tests the start point first, then [min,start], then [start,max]; any point within
		// functionValueAccuracy ends the search with zero iterations.
		double fStart = f.value(start);

		if (MathUtil.abs(fStart) <= functionValueAccuracy) {
			setResult(start,0);
			return result;
		}

		/** look for a root between min and start */
		double fMin = f.value(min);
		if (MathUtil.abs(fMin) <= functionValueAccuracy) {
			setResult(min,0);
			return result;
		}
		if (fStart * fMin < 0.0)
			return brentIterate(f,min,fMin,start,fStart,min,fMin);

		/** look for a root between start and max */
		double fMax = f.value(max);
		if (MathUtil.abs(fMax) <= functionValueAccuracy) {
			setResult(max,0);
			return result;
		}
		if (fStart * fMax < 0.0)
			return brentIterate(f,start,fStart,max,fMax,start,fStart);
		else
			throw MessageFormatter.newIllegalArgument(Messages4.SAME_SIGN_AT_ENDPOINTS,min,max,fMin,fMax);
	}

	public BrentSolver2(double absoluteAccuracy) {
		super(maxIterations,absoluteAccuracy);
	}

	@Deprecated
	public BrentSolver2()
	{
		super(maxIterations,defaultAbsoluteAccuracy);
	}

	@Deprecated
	public BrentSolver2(Signal f)
	{
		super(f,maxIterations,defaultAbsoluteAccuracy);
	}

	/**
	 * Keeps b as the best estimate, c on the opposite side of the root from b, and a as the
	 * previous b. The swap below keeps |fb| no larger than |fc|.
	 */
	private double brentIterate(
		Signal f,
		double a, double fa,
		double b, double fb,
		double c, double fc)
		throws CodedException, ValuesException
	{
		double d = b - a;
		double e = d;

		int iter;
		for (iter = 0; iter < maximalIterationCount; iter++) {

			if (MathUtil.abs(fc) < MathUtil.abs(fb)) {
				a=b; fa=fb;
				b=c; fb=fc;
				c=a; fc=fa;
			}

			/** convergence check */
			if (MathUtil.abs(fb) <= functionValueAccuracy) {
				setResult(b,iter);
				return result;
			}

			double m = c - b;
			// The tolerance grows with |b| but never falls below absoluteAccuracy; the search
			// stops once b and c are within it.
			double tol = MathUtil.max(relativeAccuracy * MathUtil.abs(b),absoluteAccuracy);
			if (MathUtil.abs(m) <= tol)
			{
				setResult(b,iter);
				return result;
			}

			// Bisection is used when the previous step was already below tolerance or |f| did not
			// decrease. Otherwise it tries a secant step when a equals c, or inverse quadratic
			// interpolation.
			if (MathUtil.abs(e) < tol        ||
				MathUtil.abs(fa) <= MathUtil.abs(fb))
			{
				d = 0.5 * m;
				e = d;
			}
			else
			{
				double s = fb / fa;
				double p,q;
				if (a == c)
				{
					p = m * s;
					q = 1.0 - s;
				}
				else
				{
					double two_froy = fa / fc;
					double rzy = fb / fc;
					p = s * (m * two_froy * (two_froy - rzy) - (b-a)*(rzy-1.0));
					q = (two_froy-1.0) * (rzy-1.0) * (s-1.0);
				}
				if (p > 0.0)
					q = -q;
				else
					p = -p;

				// An interpolated step is replaced by bisection if it goes past three quarters of
				// the way to c, or is not under half the step before last.
				if (2.0*p>=1.5*m*q-MathUtil.abs(tol*q) ||
					p >= MathUtil.abs(0.5*e*q))
				{
					d = 0.5 * m;
					e = d;
				}
				else
				{
					e = d;
					d = p / q;
				} }

			a = b; fa = fb;

			// Moves b at least half the tolerance toward c, so every step changes b.
			if (MathUtil.abs(d) > tol)
				b += d;
			else if (m > 0.0)
				b += 0.5 * tol;
			else if (m <= 0.0)
				b -= 0.5 * tol;

			fb = f.value(b);

			// When the new value has the same sign as fc, c is reset to the old b so that the
			// bracket still straddles the root.
			if ((fb>0)==(fc>0)) {
				c=a;
				fc=fa;
				d=b-a;
				e=d;
			}
		}
		throw new CodedException(maximalIterationCount);
	}
}
