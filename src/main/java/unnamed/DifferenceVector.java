/*
 * Integrator state whose step sets each state component to the previous component minus h times
 * the matching entry of the first derivative row, then copies that row into currentDerivative;
 * copy() builds the duplicate through the copy constructor.
 */
package unnamed;

public class DifferenceVector
        extends IntegratorState {

    /**
     * Version identifier
     */
    private static final long SERIAL_VERSION = -7179861704951334960L;

    public DifferenceVector() {
    }

    /** {@inheritDoc} */
    @Override
    public HistogramInterval copy() {
      return new DifferenceVector(this);
    }

    /** {@inheritDoc} */
    @Override
    public void step(final double time, final double h)
            throws MessageException {

        for (int i = 0; i < currentState.length; ++i) {
            // For example, previous 2.0, h 0.5 and derivative 4.0 give 2.0 - 0.5 * 4.0 = 0.0.
            currentState[i] = previousState[i] - h * derivatives[0][i];
        }
        System.arraycopy(derivatives[0], 0, currentDerivative, 0, currentDerivative.length);

    }

    /**
     * Copy constructor.
     */
    public DifferenceVector(DifferenceVector mi) {
      super(mi);
    }
}
