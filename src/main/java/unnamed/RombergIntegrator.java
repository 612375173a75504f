/*
 * Integrates a signal by Romberg's method, using trapezoid refinements as the first column and
 * Richardson extrapolation across each row. Once the stage reaches currentOrder, it returns the
 * newest diagonal entry when it differs from the previous one within the relative or absolute
 * tolerance.
 */
package unnamed;

public class RombergIntegrator extends AbstractDegreeSolver {
    
    @Deprecated
    public double evaluate(double min, double max)
            throws CodedException, ValuesException,
            IllegalArgumentException {
        return evaluate(solver, min, max);
    }
    
	@Override
	public void validateOrder()
        throws IllegalArgumentException {
        super.validateOrder();
        // Adds a cap of 32 iterations to the superclass checks, and the error reports the range 0
        // to 32.
        if (maxIterations > 32) 
            throw MessageFormatter.
                    newIllegalArgument(ErrorCodes.ITERATIONS_OUT_OF_RANGE, 0, 32);
    }

    public RombergIntegrator() {
        super(32);
    }
    
    @Deprecated
    public RombergIntegrator(Signal f) {
        super(f, 32);
    }

    public double evaluate(Signal f, double min,
		double max)throws CodedException,ValuesException,
    IllegalArgumentException {
        // Holds one slot per stage from 0 through maxIterations, since row m fills columns 0 to m.
        int nCC= maxIterations + 1;
        double[] tella_da = new double[nCC];
        double[] tmpa = new double[nCC];
        clearResult();
        checkBounds(min, max);
        validateOrder();

        TrapezoidIntegrator i1 = new TrapezoidIntegrator();
        tella_da[0] = i1.refine(f, min, max, 0);
        double filter = tella_da[0];
        for (int m = 1; m <= maxIterations; m++) {
            // Swapping turns tmpa into the previous row and reuses the older array for the new
            // row, avoiding reallocation.
            double[] tmp = tella_da;
            tella_da = tmpa;
            tmpa = tmp;
            tella_da[0] = i1.refine(f, min, max, m);

            // Richardson extrapolation
            for (int di = 1; di <= m; di++) {
                // r is 4^di - 1, so column 1 adds (T_m - T_{m-1})/3 and column 2 divides by 15.
                double r = (1L << 2 * di) - 1L;
                double prev = tella_da[di - 1];
                tella_da[di] = prev + (prev - tmpa[di - 1]) / r;
            }
            double search = tella_da[m];
            if (m >= currentOrder) {
                double delta = MathUtil.abs(search - filter);
                double rLimit = relTolerance *
                        (MathUtil.abs(filter) + MathUtil.abs(search)) * 0.5;
                if (delta <= rLimit || delta <= absTolerance) {
                    setValue(search, m);
                    return value;
                }
            }
            filter = search;
        }
        
        // Reached when no stage up to maxIterations meets either tolerance.
        throw new CodedException(maxIterations);
    }
}
