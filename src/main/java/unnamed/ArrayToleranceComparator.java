/*
 * Compares two frame results one value at a time and accepts them only when every pair lies within
 * a relative or an absolute tolerance, with defaults used when none are given.
 */
package unnamed;

public class ArrayToleranceComparator implements RenderState {

	private final double relativeTolerance;
	private final double absoluteTolerance;
	
	private static final double DEFAULT_ABSOLUTE_TOLERANCE = 2.2250738585072014E-306;
	private static final double DEFAULT_RELATIVE_TOLERANCE = 1.1102230246251565E-14;
	
	public ArrayToleranceComparator(double relTol, double absTol) {
		this.relativeTolerance = relTol;
		this.absoluteTolerance = absTol;
	}
	
	public ArrayToleranceComparator() {
		this.relativeTolerance = DEFAULT_RELATIVE_TOLERANCE;
		this.absoluteTolerance = DEFAULT_ABSOLUTE_TOLERANCE;
	}

	@Override
	public boolean test(int pixelIndex, FrameResult expected, FrameResult actual) {

		double[] expectedValues = expected.getValues();
		double[] actualValues = actual.getValues();
		
		for (int c = 0; c < expectedValues.length; c++) {
			double eComp = expectedValues[c];
			double aComp = actualValues[c];
			
            double diff = MathUtil.abs(eComp - aComp);
            double norm = MathUtil.max(MathUtil.abs(eComp), MathUtil.abs(aComp));
            
            // A pair fails only when its difference exceeds both bounds; e.g. relTol 0.01 and
            // values 100 and 100.5 give diff 0.5 under 1.005, so it passes. The actual array must
            // be at least as long as the expected one.
            if (diff > norm * relativeTolerance && diff > absoluteTolerance) {
            	return false;
            }
        }
		
		return true;
	}
}
