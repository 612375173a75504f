package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * A step of a Runge-Kutta integration: the state at the step's end and the derivatives computed at
 * its stages; the subclass gives the state and derivatives at a time inside the step from them.
 */
public abstract class IntegratorState extends AbstractSmoother {

    /** The state at the interpolated time (the interpolator's levels). */
    public double[] currentState;

    /** The state at the end of the step. */
    public double[] previousState;

    /** The derivatives computed at the stages of the step, one row per stage. */
    public double[][] derivatives;

    /** The derivatives at the interpolated time (the interpolator's trend). */
    public double[] currentDerivative;

    public IntegratorState() {
    }

    /**
     * Each stage row is cloned, so the copy and the source can change their derivatives
     * separately; a null table stays null.
     */
    public IntegratorState(IntegratorState source) {
        super(source);
        if (source.derivatives != null) {
            derivatives = new double[source.derivatives.length][];
            for (int k = 0; k < derivatives.length; k++) {
                derivatives[k] = source.derivatives[k].clone();
            }
        }
    }

    /**
     * Computes the state and the derivatives at the interpolated time.
     * @param theta the place of the interpolated time in the step, from 0 (start) to 1 (end)
     * @param oneMinusThetaH the time from the interpolated time to the step's end
     */
    public abstract void step(double theta, double oneMinusThetaH) throws MessageException;

    @Override
    public void computeLevelsAndTrend(double theta, double oneMinusThetaH) throws MessageException {
        // These fields point at the smoother's own arrays, so whatever step writes lands there
        // directly and is not copied.
        currentState = levels;
        previousState = securities;
        currentDerivative = smoothedTrend;
        step(theta, oneMinusThetaH);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        writeState(out);
        // -1 marks a null table, so it stays distinct from an empty one with 0 stages.
        int stages = (derivatives == null) ? -1 : derivatives.length;
        out.writeInt(stages);
        for (int k = 0; k < stages; k++) {
            // Row lengths are not written; readExternal sizes each row by the state's dimension.
            for (int i = 0; i < derivatives[k].length; i++) {
                out.writeDouble(derivatives[k][i]);
            }
        }
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        double time = readState(in);
        int stages = in.readInt();
        // Rows take the size of the state just read; with no state they are empty and no doubles
        // are read.
        int dimension = (securities == null) ? 0 : securities.length;
        derivatives = (stages < 0) ? null : new double[stages][dimension];
        for (int k = 0; k < stages; k++) {
            for (int i = 0; i < dimension; i++) {
                derivatives[k][i] = in.readDouble();
            }
        }
        // The time from readState is applied only once the whole stream has been read.
        setForecast(time);
    }
}
