package unnamed;

import java.io.Externalizable;

/**
 * One step of an integration, as an interpolator over the interval from its previous time to its
 * current time: it gives the state and its derivatives at any time set inside the step.
 * <p>
 * {@link AbstractSmoother} holds a step under its own names (previous time {@link #getMean()},
 * current time {@link #getSmoothed()}, interpolated time {@link #getForecast()}, state
 * {@link #getLevels()}, derivatives {@link #getTrend()}, direction {@link #isFlag()}); the callers name
 * the same values otherwise, and the default methods give them under those names. The three times
 * of {@link Curve} are read as: {@link #getCurvature()} the previous time, {@link #getArcLength()}
 * the interpolated time, {@link #getLength()} the current time.
 */
public interface HistogramInterval extends Externalizable {

    /**
     * The aliases below all read these seven methods, so implementations override only these.
     */
    double getMean();

    double getSmoothed();

    double getForecast();

    void setForecast(double time);

    double[] getLevels() throws MessageException;

    double[] getTrend() throws MessageException;

    boolean isFlag();

    /**
     * copy and finish return different objects. F_4 returns finish, not copy.
     */
    HistogramInterval copy();

    /**
     * Both this and the getters may throw MessageException.
     */
    HistogramInterval finish() throws MessageException;

    /** The previous time of the step. */
    default double l_3() {
        return getMean();
    }

    /** The current time of the step. */
    default double F_3() {
        return getSmoothed();
    }

    /** The interpolated time. */
    default double f() {
        return getForecast();
    }

    /** Sets the interpolated time. */
    default void F(double time) {
        setForecast(time);
    }

    /** The state at the interpolated time. */
    default double[] l() throws MessageException {
        return getLevels();
    }

    /** Whether the integration goes forward in time. */
    default boolean F() {
        return isFlag();
    }

    /** A copy of the finished step. */
    default HistogramInterval F_4() throws MessageException {
        return finish();
    }

    /** Whether the integration goes forward in time. */
    default boolean isMinimizing() {
        return isFlag();
    }

    /** Sets the interpolated time. */
    default void setWeight(double time) {
        setForecast(time);
    }

    /** The state at the interpolated time. */
    default double[] getValues() throws RenderException {
        try {
            // A RenderException passes through as is, and any other MessageException is wrapped in
            // one.
            return getLevels();
        } catch (RenderException e) {
            throw e;
        } catch (MessageException e) {
            throw new RenderException(e);
        }
    }

    /** The derivatives of the state at the interpolated time. */
    default double[] getSecondaryValues() throws RenderException {
        try {
            // Uses the same wrapping as getValues.
            return getTrend();
        } catch (RenderException e) {
            throw e;
        } catch (MessageException e) {
            throw new RenderException(e);
        }
    }

    /** Whether the integration goes forward in time. */
    default boolean isClosed() {
        return isFlag();
    }

    /** The previous time of the step. */
    default double getCurvature() {
        return getMean();
    }

    /** The interpolated time. */
    default double getArcLength() {
        return getForecast();
    }

    /** The current time of the step. */
    default double getLength() {
        return getSmoothed();
    }
}
