/*
 * Holds step-size bounds for an integrator and computes a starting step. computeDirectionalStep
 * returns a cached step if setCachedValue stored one; otherwise it estimates a step from a scaled
 * trial Euler step. clampStep forces a proposed step into the bounds. One constructor takes scalar
 * settings and the other per-component arrays, whose lengths checkArguments compares with the
 * problem dimension.
 */
package unnamed;

public abstract class StepSizeController extends AbstractOptimizer2 {
	/**
     * Per-component values checked against the dimension (first array argument of the array constructor).
     */
	public final double[] lowerBounds;
	
	/**
     * The dimension found when the arguments were checked.
     */
	public int dimension;
	
	/** The minimal step size. */
    private final double minStep;

    /** The maximal step size. */
    private final double maxStep;

    /** Per-component values checked against the dimension (second array argument of the array constructor). */
    public final double[] upperBounds;

    /** Scalar value given as fourth argument of the scalar constructor. */
    public final double scale;

    /** Scalar value given as third argument of the scalar constructor. */
    public final double initialStep;

    /** Cached step size; negative when not set. */
    private double cachedValue;
	
	public StepSizeController(final String name,
            final double minStep, final double maxStep,
            final double initialStep, final double scale) {
		super(name);
		// This constructor stores the absolute values of the bounds, while the array constructor
		// stores them as given.
		this.minStep      = MathFunctions.abs(minStep);
		this.maxStep      = MathFunctions.abs(maxStep);
		// A value of -1 marks the cached step as unset; computeDirectionalStep uses the cache only
		// when it is positive.
		this.cachedValue = -1.0;
		this.initialStep = initialStep;
		this.scale       = scale;
		// Leaving both arrays null makes checkArguments skip its length checks.
		this.lowerBounds = null;
		this.upperBounds = null;
		reset();
	}
	
	public double computeDirectionalStep(final Equation ode,
            final boolean forward,
            final int order,
            final double[] scales,
            final double t0, final double[] y0,
            final double[] y0Dot,
            final double[] y1, final double[] yOutDot)
            throws MessageException {
		// The cached magnitude is returned, with its sign set by the direction.
		if (this.cachedValue > 0) {
			return forward ? this.cachedValue : -this.cachedValue;
		}
		
		double yOnScale2 = 0;
		double yDotOnScale2 = 0;
			// The loop runs to scales.length, so y0 and y0Dot must have at least that many
			// entries.
			for (int i = 0; i < scales.length; ++i) {
				double ratio = y0[i] / scales[i];
				yOnScale2 += ratio * ratio;
				ratio = y0Dot[i] / scales[i];
				yDotOnScale2 += ratio * ratio;
			}

		// The first guess is 0.01 times the ratio of the scaled norms: yOnScale2 = 4 and
		// yDotOnScale2 = 1 give 0.01 * 2 = 0.02. If either norm is tiny, the guess is 1e-6.
		double h = ((yOnScale2 < 1.0e-10) || (yDotOnScale2 < 1.0e-10)) ? 1.0e-6 : (0.01 * MathFunctions.sqrt(yOnScale2 / yDotOnScale2));
		if (!forward)
			h = -h;

		// perform an Euler step using the preceding rough guess
		for (int j = 0; j < y0.length; ++j)
			y1[j] = y0[j] + h * y0Dot[j];

		// estimate the second derivative of the solution
		computeDerivatives(t0 + h, y1, yOutDot);

		double yDDotOnScale = 0;
			for (int i = 0; i < scales.length; ++i) {
				final double ratio = (yOutDot[i] - y0Dot[i]) / scales[i];
				yDDotOnScale += ratio * ratio;
			}

		// The difference of the derivatives over the trial step approximates the size of the
		// scaled second derivative.
		yDDotOnScale = MathFunctions.sqrt(yDDotOnScale) / h;

		// step size is computed such that
		// h ^ order * max (norm (y0Dot), norm (yDDotOnScale)) = 0.01
		final double maxInv2 = MathFunctions.max(MathFunctions.sqrt(yDotOnScale2), yDDotOnScale);
		// The step makes h^order * maxInv2 equal to 0.01: with order 4 and maxInv2 = 100, h1 =
		// (1e-4)^(1/4) = 0.1.
		final double h1 = (maxInv2 < 1.0e-15) ?
						  MathFunctions.max(1.0e-6, 0.001 * MathFunctions.abs(h)) :
						  MathFunctions.pow(0.01 / maxInv2, 1.0 / order);
		// The estimate is capped at 100 times the trial step and kept above 1e-12 * |t0|. It is
		// then clamped into [minStep, maxStep], and the sign is applied last, so the bounds act on
		// the magnitude.
		h = MathFunctions.min(100.0 * MathFunctions.abs(h), h1);
		h = MathFunctions.max(h, 1.0e-12 * MathFunctions.abs(t0));
		if (h < getMinStep()) h = getMinStep();
		if (h > getMaxStep()) h = getMaxStep();
		if (!forward)  h = -h;

		return h;
	}
	
	public void setCachedValue(final double cachedValue) {
		// An out-of-range value clears the cache instead of being clamped: with bounds 0.1 and 1,
		// passing 2 leaves the cache unset.
		if ((cachedValue < this.minStep)
        		|| (cachedValue > this.maxStep)) {
            this.cachedValue = -1.0;
        } else {
            this.cachedValue = cachedValue;
        }
	}
	
	public abstract double evaluate(final Equation eqn,
            final double t, final double[] y,
            final double dt, final double[] yDot)
                    throws MessageException, IntegratorException;
	
	public double getMinStep() {
		return this.minStep;
	}
	
	public double clampStep(final double h, final boolean forward,
	        final boolean acceptSmall)
	                throws IntegratorException {

		double hNew = h;

		// A step below minStep is either raised to ±minStep or rejected, depending on acceptSmall.
		// Beyond maxStep, the step is clamped with its sign kept: with maxStep 1, h = -3 becomes
		// -1.
		if ((MathFunctions.abs(h) < this.minStep)) {
			if (acceptSmall) {
				hNew = forward ? this.minStep : -this.minStep;
			} else {
				throw new IntegratorException(
						Messages4.OUT_OF_BOUNDS,
						this.minStep, MathFunctions.abs(h));
			}
		}

		if (hNew > this.maxStep) {
			hNew = this.maxStep;
		} else if (hNew < -this.maxStep) {
			hNew = -this.maxStep;
		}

		return hNew;

	}
	
	@Override
	public double getStartValue() {
		return this.startValue;
	}
	
	public StepSizeController(final String name,
            final double minStep, final double maxStep,
            final double[] vecAbsoluteTolerance,
            final double[] vecRelativeTolerance) {
		super(name);
		this.minStep      = minStep;
		this.maxStep      = maxStep;
		this.cachedValue = -1.0;
		this.initialStep = 0;
		this.scale       = 0;
		// The arrays are cloned, so later changes to the caller's arrays do not alter the stored
		// bounds; a null array throws NullPointerException.
		this.lowerBounds = vecAbsoluteTolerance.clone();
		this.upperBounds = vecRelativeTolerance.clone();
		reset();
	}
	
	 @Override
	 public void checkArguments(final Equation ode,
	             final double t0, final double[] y0, final double t,
	             final double[] y)
	                     throws IntegratorException {
	         super.checkArguments(ode, t0, y0, t, y);
				 // A Countable equation's count takes priority over getDimension.
				 if (ode instanceof Countable)
					 this.dimension = ((Countable)ode).count();
				 else
					 this.dimension = ode.getDimension();
			 if ((this.lowerBounds != null) &&
						 (this.lowerBounds.length != this.dimension))
					 throw new IntegratorException(
							 Messages4.DIMENSION_MISMATCH,
							 this.dimension, this.lowerBounds.length);
			 if ((this.upperBounds != null) &&
						 (this.upperBounds.length != this.dimension))
					 throw new IntegratorException(
							 Messages4.DIMENSION_MISMATCH,
							 this.dimension, this.upperBounds.length);
		 	
	     }
	 
	 public void reset() {
		 this.startValue = Double.NaN;
		 // The best value starts at the geometric mean of the bounds: minStep 1e-4 and maxStep 1
		 // give 0.01.
		 this.bestValue = MathFunctions.sqrt(this.minStep * this.maxStep);
	 }
	
	 public double getMaxStep() {
		 return this.maxStep;
	 }
}
