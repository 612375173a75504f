package unnamed;

public interface ProblemEvaluator {

    /** Evaluates the derivatives.
     *
     * @param time current value of the independent <I>time</I> variable
     * @param state current value of the state vector
     */
    void evaluate(
    	  double time,
    	  double[] state,
    	  double[] estDerivatives,
    	  boolean estDependence) throws MessageException;

}
