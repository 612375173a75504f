/*
 * Tests whether two LiteralsB value arrays match element by element. A pair of elements fails only
 * when its difference exceeds both the relative tolerance scaled by the larger magnitude and the
 * absolute tolerance.
 */
package unnamed;

public class ToleranceComparator implements
		PairPredicate {
			
			private static final double DEFAULT_RELATIVE_TOLERANCE = 1.1102230246251565E-14D;
			
			private static final double DEFAULT_ABSOLUTE_TOLERANCE = 2.2250738585072014E-306D;

			private final double relativeTolerance;
			
			private final double absoluteTolerance;
			
			public ToleranceComparator(double relativeTolerance, double absoluteTolerance) {
				
				this.relativeTolerance = relativeTolerance;
				this.absoluteTolerance = absoluteTolerance;
				
			}
			
			public ToleranceComparator() {
				
				relativeTolerance = DEFAULT_RELATIVE_TOLERANCE;
				absoluteTolerance = DEFAULT_ABSOLUTE_TOLERANCE;
			
			}
			
			/**
			 * Stops at the first failing element. b must hold at least as many values as a, and
			 * extra values in b are ignored. With the defaults, 1.0 against 1.0+1e−15 differs by
			 * 1e−15, which is under 1.11e−14, so it passes.
			 */
			public boolean test(int index, LiteralsB o1, LiteralsB o2) {
				
				double a[] = o1.getValues();
				double b[] = o2.getValues();
				for(int i = 0; i < a.length; i++) {
					
					double magnitude = MathUtil.abs(a[i] - b[i]);
					double tolerance = MathUtil.max(MathUtil.abs(a[i]), MathUtil.abs(b[i]));
					if(magnitude > tolerance * relativeTolerance && magnitude > absoluteTolerance)
						return false;
				}
			
				return true;
			}
			
			
}
