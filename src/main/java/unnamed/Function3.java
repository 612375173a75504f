package unnamed;

/**
 * An event function of an integration: its sign changes where an event happens.
 * The action codes it gives at an event are those of {@link StepController}.
 */
public interface Function3 {

    /** The value of the switching function at the time and state. */
    double evaluate(double t, double[] x) throws IntegrationException;

    /**
     * Handles the event found at the time and state.
     * @param increasing whether the function increases there (in the direction of the integration)
     * @return one of the {@link StepController} status codes
     */
    int evaluate(double t, double[] x, boolean increasing) throws IntegrationException;

    /** Resets the state at the event, in place. */
    void evaluateInto(double t, double[] x) throws IntegrationException;
}
