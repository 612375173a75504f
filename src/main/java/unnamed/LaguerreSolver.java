/*
 * Finds a real root of a polynomial inside an interval using Laguerre's method in complex
 * arithmetic. solve(f, min, max) runs polyRoot from the midpoint and keeps that root if
 * isConverged accepts it; otherwise it computes every root by deflation in allRoots and returns
 * the first accepted one. polyRoot and allRoots share the inherited iterationCount and
 * resultComputed fields. The bracketed overloads first narrow the interval on one side of the
 * initial guess.
 */
package unnamed;

public class LaguerreSolver extends UnivariateSolver {
	
	 @Override
public double solve(int maxEval, Signal f, double min,
			double max) throws EvaluationException, ValuesException {
		setMaximalIterationCount(maxEval);
		return solve(f, min, max);
	}


	 @Deprecated
 private final Polynomial function;

	 /**
	  * Entry iz[i] is the coefficient of x^i, so iz[dg] leads; n_complex_two holds the degree n
	  * and n_complex_one holds n - 1. The loop stops on a small step or a small |p(x)|, and
	  * otherwise throws CodedException after maximalIterationCount passes.
	  */
	 @Deprecated
public Complex
	polyRoot(final Complex[] iz, final Complex cc) throws CodedException, ValuesException
	{	
		final int dg = iz.length - 1;
        if (dg < 1)
            throw MessageFormatter.
                    newIllegalArgument(ErrorCodes.INSUFFICIENT_DEGREE, dg);
		final Complex n_complex_two = new Complex(dg, 0.0);
		final Complex n_complex_one = new Complex(dg - 1, 0.0);
		int m;
		Complex dx = null;
		Complex pn = null;
		Complex pm = null;
		Complex gn_squareRootOfDiscreminant = null;
		Complex hn = null;
		Complex dm = null;
		Complex f = null;
		Complex error = null;
		Complex cx = cc;
		// Starting the previous point at infinity makes the step test fail on the first pass, so
		// only a small |p| can end that pass.
		Complex cx_before = new Complex(Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);
		// iterate 
		for (int j = 1;j <= maximalIterationCount;j++){
			dx = iz[dg];
			pn = Complex.ZERO;
			pm = Complex.ZERO;
			// Horner evaluation of the polynomial (dx) and its derivative terms (pn, pm)
			for (m = dg - 1;m >= 0;m--){
				pm=pn.add(cx.multiply(pm));
				pn=dx.add(cx.multiply(pn));
				dx=iz[m].add(cx.multiply(dx));
			}
			// Horner leaves p''(x)/2 in pm, so doubling yields p''(x) for the H term below.
			pm=pm.multiply(new Complex(2.0, 0.0));

			// Converged when the step or the polynomial value is small enough
			double threshold = MathUtil.max(relativeAccuracy*cx.abs(), absoluteAccuracy);
			if (cx.subtract(cx_before).abs() <= threshold) {
			    resultComputed = true;
			    iterationCount = j;
			    return cx;
			}
			
			if (dx.abs() <= functionValueAccuracy) {
			    resultComputed = true;
			    iterationCount = j;
			    return cx;
			}
			
			
			// Get g and g^2 values
			 gn_squareRootOfDiscreminant = pn.divide(dx);
			 hn = gn_squareRootOfDiscreminant.multiply(gn_squareRootOfDiscreminant);
			
			 // dm is H = G^2 - p''/p, which feeds the (n-1)(nH - G^2) term.
			 dm = hn.subtract(pm.divide(dx));
			

			// D=(m-1)[mH-G^2]
			 f = n_complex_one.multiply(n_complex_two.multiply(dm).subtract(hn));
			
			// Denominator root: SQRT(D=(m-1)[mH-G^2])
			 error = f.sqrt();
			
			// Plus and minus Denominator values:
			//   g + SQRT(D=(m-1)[mH-G^2])
			//   g - SQRT(D=(m-1)[mH-G^2])
			 Complex plus = gn_squareRootOfDiscreminant.add(error);
			 Complex minus = gn_squareRootOfDiscreminant.subtract(error);
			// Max denominator
			 Complex constants = 
			    (plus.abs() > minus.abs())
				? plus
				: minus;
			 // A zero denominator would make the step divide by zero, so x is nudged by
			 // absoluteAccuracy in both parts and the step test is reset.
			 if (constants.equals(new Complex(0.0, 0.0))) {
				cx=cx.add(new Complex(absoluteAccuracy, absoluteAccuracy));
				cx_before = new Complex(Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);
			}
			else {
				
				cx_before = cx;
				// For x^2 - 1, coefficients [-1, 0, 1], started at 0: p = -1, p' = 0 and p'' = 2
				// give G = 0, H = 2 and D = 4. Both denominators have magnitude 2, so the tie
				// keeps minus = -2, and subtracting 2/(-2) moves x to 1, where |p| = 0 ends the
				// next pass.
				cx=cx.subtract(n_complex_two.divide(constants));
			}
		}
		
		throw new CodedException(maximalIterationCount);
	}

	 @Deprecated
	public double solve(final double min, final double max, final double initial)
			throws EvaluationException, ValuesException {
		return solveBracketed(function, min, max, initial);
	}

	 @Deprecated
	public Polynomial getPolynomial() {
		return new Polynomial(function.getCoefficients());
	}
	
 /**
  * Accepts z when isSequence places its real part between lower and upper and either its imaginary
  * part is within max(relativeAccuracy*|z|, absoluteAccuracy) or |z| itself is at most
  * functionValueAccuracy.
  */
 public boolean isConverged(double lower,double upper, Complex unzied) {
		double constants = MathUtil.max(relativeAccuracy*unzied.abs(), absoluteAccuracy);
		return  isSequence(lower,unzied.getReal(),upper) && (( MathUtil.abs(unzied.getImaginary()) <= constants
			|| unzied.abs()<=functionValueAccuracy));
	}
	
	 /**
	  * Finds dg roots by deflation, with every polyRoot call starting from the same cx; afterwards
	  * iterationCount holds the total over all calls.
	  */
	 @Deprecated
	public Complex[] allRoots(Complex[] ai, Complex cx) throws CodedException, ValuesException
	{
		final int dg = ai.length - 1;
        if (dg < 1)
            throw MessageFormatter.
                    newIllegalArgument(ErrorCodes.INSUFFICIENT_DEGREE, dg);
		Complex[] tmparr = new Complex[dg + 1];
        for (int i = 0; i <= dg; i++)
            tmparr[i] = ai[i];
        Complex[] m_n_complexs = new Complex[dg];
        int m_dg_minus_one=0;int mi=0;
        Complex m_n_complex;
        // deflation in order to precaution failure due to another solutions
        for (int si = 0; si < dg; si++) {
            Complex[] bi = new Complex[dg - si + 1];
            System.arraycopy(tmparr,0,bi, 0, bi.length);
            m_n_complexs[si] = polyRoot(bi,cx);
            m_n_complex = tmparr[dg - si];
            m_dg_minus_one=dg-si-1;
            // Synthetic division by (x - root) overwrites tmparr[0..dg-si-1] with the quotient and
            // drops the remainder; for x^2 - 1 with root 1, [-1, 0, 1] becomes [1, 1], that is x +
            // 1.
            for (int i = m_dg_minus_one; i >= 0; i--) {
                Complex p = tmparr[i];
                tmparr[i] = m_n_complex;
                m_n_complex = p.add(m_n_complex.multiply(m_n_complexs[si]));
            }
            // polyRoot overwrites iterationCount on each call, so the counts are summed here.
            mi=mi+iterationCount;
        }
        resultComputed=true;
        iterationCount=mi;
        return m_n_complexs;
	}

	 @Override
	public double solve(int maxEval, Signal f, double min,
			double max, double initial) throws EvaluationException, ValuesException {
		setMaximalIterationCount(maxEval);
		return solveBracketed(f, min, max, initial);
	}
	
	
	 /**
	  * An exact zero at min, max or initial is returned without iterating; otherwise, after
	  * verifyBracketing and verifySequence check the inputs, the half that isBracketing picks is
	  * solved.
	  */
	 @Deprecated
public double solveBracketed(Signal f, double min,
			double max, double initial) throws EvaluationException, ValuesException{
       if ((f.value(min)) == 0.0) {
            return min;
        }
       if ((f.value(max)) == 0.0) {
           return max;
       }
       if ((f.value(initial)) == 0.0) {
           return initial;
       }
       verifyBracketing(min, max, f);
       verifySequence(min, initial, max);
       if (isBracketing(min, initial, f)) {
           return solve(f, min, initial);
       } else {
           return solve(f, initial, max);
       }
	}
	
	@Deprecated
	public double solve(final double min, final double max)
			throws EvaluationException, ValuesException {
		return solve(function, min, max);
	}
	
	@Deprecated
	public double solve(final Signal f, final double min, final double max)
		throws EvaluationException, ValuesException {
		if (!(f instanceof Polynomial)) 
            throw MessageFormatter.
                    newIllegalArgument(ErrorCodes.NOT_POLYNOMIAL);
        double min0 = min;double max0=max;
        if (f.value(min0) == 0.0) {
            return min0;
        }
        if (f.value(max0) == 0.0) {
            return max0;
        }
        verifyBracketing(min0, max0, f);
        final double[] m_polynomial_coefficients= ((Polynomial)f).getCoefficients();
        Complex[] initarr=new Complex[m_polynomial_coefficients.length];
        
        for(int i=0;i<m_polynomial_coefficients.length;i++) initarr[i]=new Complex(m_polynomial_coefficients[i],0.0);
        // Iteration starts at the real midpoint; for example, min 0 and max 4 start at 2 + 0i.
        Complex bb = new Complex((min0 + max0) * 0.5, 0.0);
        Complex cx = polyRoot(initarr, bb);
        if (isConverged(min0, max0, cx)) {
        	setResult(cx.getReal(), iterationCount);
        	return result;
        }
        // If the first root fails isConverged, all roots are computed and the first one in array
        // order that passes is returned.
        Complex[] all_roots=allRoots(initarr,bb);
        for(int i=0;i<all_roots.length;i++) {
        	if (isConverged(min0, max0, all_roots[i])) {
            	setResult(all_roots[i].getReal(), iterationCount);
            	return result;
            }
        }
        
        throw new EvaluationException();
	}

    @Deprecated
    public LaguerreSolver(Signal f)
            throws IllegalArgumentException {
        super(f, 100, 1E-6);
        if (f instanceof Polynomial) {
            function = (Polynomial)f;
        } else {
            throw MessageFormatter.
                    newIllegalArgument(ErrorCodes.NOT_POLYNOMIAL);
        }
    }
	
    @Deprecated
    public LaguerreSolver() {
        super(100,1E-6);
        function = null;
    }
    
    @Deprecated
    public Complex[] findRoots(double[] coeff, double realinitial) throws EvaluationException, ValuesException {
    	Complex[] bc=new Complex[coeff.length];
    	Complex initf=new Complex(realinitial,0); 
    	for(int i=0;i<bc.length;i++) bc[i]=new Complex(coeff[i],0);
    	return(allRoots(bc,initf));
    }
}
