package unnamed;

/** This interface defines the method an integrator uses
 * to take some decisions during integration and on step acceptation.
 */
@Deprecated
public interface StepController {

  /** Parameter indicating the step size we want is OK and step can be accepted */
  static final int STATUS_OK = 0;

  /** Parameter indicating the step size we want is too large and step must be retried */
  static final int STATUS_RETRY = 1;

  /** Parameter indicating the step size and step must be rejected */
  static final int STATUS_REJECT = 2;

  /** Parameter indicating the current step must be accepted and
   * integration must be ended
   */
  static final int STATUS_DONE = 3;

  double computeStep (double t, double [] x, double [][] bodySurfaceNormals,
                                      double [][] coord) throws IntegrationException;
 
  void commitStep (double t, double[] x, double [][] bodySurfaceNormals,
      double[][] coord) throws IntegrationException;

  /** Compute a step size and decide on the step.
   * @param t current time
   * @param x current state
   * @param inputCoord input coordinates
   * @param coord coordinates
   * @param isLastStep if true, this step is the last of integration
   * @return one of {@link #STATUS_OK}, {@link #STATUS_RETRY},
   * {@link #STATUS_REJECT} or {@link #STATUS_DONE}.
   * @exception IntegrationException if the step cannot be computed
   */
  int computeStepChecked (double t, double [] x, double [][] inputCoord,
                                        double [][] coord, boolean isLastStep)
    throws IntegrationException;
}
