package unnamed;

import java.util.Iterator;

public class AdamsMoultonIntegrator extends FixedStepIntegrator {

  /** Name of integration scheme. */
  private static final String METHOD_NAME = "Adams-Moulton";

  /** Build an Adams-Moulton integrator with the given number of steps.
   * @param nSteps number of steps of the method
   * @param minStep minimal step
   * @param maxStep maximal step
   * @param absTolerance allowed absolute error
   * @param relTolerance allowed relative error
   */
  public AdamsMoultonIntegrator(final int nSteps,
                                final double minStep, final double maxStep,
                                final double absTolerance, final double relTolerance)
    throws IllegalArgumentException {
    super (METHOD_NAME, nSteps, nSteps + 1, minStep, maxStep, absTolerance, relTolerance);
  }
  
  /** Build an Adams-Moulton integrator with the given number of steps.
   * @param nSteps number of steps of the method
   * @param minStep minimal step
   * @param maxStep maximal step
   * @param vecAbsoluteTolerance allowed absolute error
   * @param vecRelativeTolerance allowed relative error
   */
  public AdamsMoultonIntegrator(final int nSteps,
                                final double minStep, final double maxStep,
                                final double[] vecAbsoluteTolerance,
                                final double[] vecRelativeTolerance)
    throws IllegalArgumentException {
    super (METHOD_NAME, nSteps, nSteps + 1, minStep, maxStep,
           vecAbsoluteTolerance, vecRelativeTolerance);
  }

  /** {@inheritDoc} */
  @Override
  public double integrate(final Equation equations, final double t0, final double[] floatStateArray0,
                          final double t, final double[] floatStateArray)
    throws MessageException, IntegratorException {

    final int dimension = floatStateArray0.length;

    /* initialize the integration */
    prepare(equations, t0, floatStateArray0, t, floatStateArray);
    setEquations(equations);
    init();

    final boolean isForward = t > t0;

    if (floatStateArray != floatStateArray0) {
      System.arraycopy(floatStateArray0, 0, floatStateArray, 0, dimension);
    }

    final double[] DOT_LOCATION_OFFSET = new double[floatStateArray0.length];
    final double[] s = new double[floatStateArray0.length];
    final double[] FIRST_DERIVATIVE_OFFSET = new double[floatStateArray0.length];
    DenseMatrix correctedCoordMatrix = null;

    Interpolator2 interpolator = new Interpolator2();
    interpolator.reset(floatStateArray, isForward);

    /* notify the step handlers */
    for (Iterator iterator = stepHandlers.iterator(); iterator.hasNext();) {
      Handler2 handler = (Handler2) iterator.next();
      handler.finish();
    }

    setStartup(false);
    restart(t0, floatStateArray, t);
    interpolator.update(time, stepSize, previousDerivative, previousCorrector);
    interpolator.setTime(time);
    double hNew = stepSize;
    interpolator.setStep(hNew);

    finished = false;
    do {

      double error = 10;
      while (error >= 1.0) {

        stepSize = hNew;

        // predict a first estimate of the state at step end
        final double stateT = time + stepSize;
        interpolator.advanceTo(stateT);
        System.arraycopy(interpolator.getValues(), 0, FIRST_DERIVATIVE_OFFSET, 0, floatStateArray0.length);

        // evaluate dy/dt at the current step end
        computeDerivative(stateT, FIRST_DERIVATIVE_OFFSET, DOT_LOCATION_OFFSET);
        for (int j = 0; j < floatStateArray0.length; ++j) {
          s[j] = stepSize * DOT_LOCATION_OFFSET[j];
        }

        // correct the state using the corrector part of the table
        correctedCoordMatrix = copyCorrector(previousCorrector);
        fillCorrector(previousDerivative, s, correctedCoordMatrix);
        error = correctedCoordMatrix.estimateError(new ErrorEstimator(this, floatStateArray,s, FIRST_DERIVATIVE_OFFSET));

        if (error >= 1.0) {
          // reject the step and attempt to reduce error by stepsize control
          final double factor = stepFactor(error);
          hNew = nextStep(stepSize * factor, isForward, false);
          interpolator.setStep(hNew);
        }

      }

      // evaluate a final estimate of the derivative (second evaluation)
      final double stateT = time + stepSize;
      computeDerivative(stateT, FIRST_DERIVATIVE_OFFSET, DOT_LOCATION_OFFSET);
      final double[] s1 = new double[floatStateArray0.length];
      for (int j = 0; j < floatStateArray0.length; ++j) {
        s1[j] = stepSize * DOT_LOCATION_OFFSET[j];
      }

      // update the corrector with the final derivative
      fillCorrector(s, s1, correctedCoordMatrix);

      // update the state vector
	 System.arraycopy(FIRST_DERIVATIVE_OFFSET, 0, floatStateArray, 0, dimension);

      // discrete events handling
      interpolator.update(stateT, stepSize, s1, correctedCoordMatrix);
      interpolator.setTime(time);
      interpolator.shift();
      interpolator.setTime(stateT);
      time = advance(interpolator, floatStateArray, DOT_LOCATION_OFFSET, t);
      previousDerivative = s1;
      previousCorrector = correctedCoordMatrix;

      if (! finished) {

        // reinitialize the step matrix because the state vector has been changed somehow
        interpolator.setTime(time);
        if (resetOnEvent) {
          restart(time, floatStateArray, t);
          interpolator.update(time, stepSize, previousDerivative, previousCorrector);
        }

        // stepsize control for next step
        final double  factor     = stepFactor(error);
        final double  scaledH    = stepSize * factor;
        final double  nextT      = time + scaledH;
        final boolean nextIsLast = isForward ? (nextT >= t) : (nextT <= t);
        hNew = nextStep(scaledH, isForward, nextIsLast);
        final double filteredNextT      = time + hNew;
        final boolean filteredNextIsLast = isForward ? (filteredNextT >= t) : (filteredNextT <= t);
        if (filteredNextIsLast) {
          hNew = t - time;
        }


        interpolator.setStep(hNew);

      }

    } while (! finished);

    final double stopTime = time;
    time = Double.NaN;
    stepSize = Double.NaN;
    return stopTime;

  }

}
