package unnamed;

/**
 * Decoder of hidden texts. The texts are blank, so it returns them as given.
 * <p>
 * An instance is the state of one event function during an integration (see
 * {@link CandidateSelector}): it checks each step for a sign change of the function, finds the
 * event's time to the convergence given, and handles the event once the step is accepted. The
 * action the function gives at an event is read with {@link StepController}'s codes:
 * {@link StepController#STATUS_DONE} stops the integration, {@link StepController#STATUS_RETRY}
 * resets the state, {@link StepController#STATUS_REJECT} asks for the derivatives again, and
 * {@link StepController#STATUS_OK} goes on.
 */
public final class Text {

    private final Function3 function;

    private final double maxCheckInterval;

    private final double convergence;

    private final int maxIterationCount;

    /** Time, value and sign of the function at the start of the current step. */
    private double t0;

    private double g0;

    private boolean g0Positive;

    /** Whether an event was found in the current step, and its time. */
    private boolean pending;

    private double pendingTime;

    private double previousEventTime;

    private boolean increasing;

    private boolean forward;

    private int nextAction;

    private Text() {
        this(null, 0, 0, 0);
    }

    public Text(Function3 function, double maxCheckInterval, double convergence, int maxIterationCount) {
        this.function = function;
        this.maxCheckInterval = maxCheckInterval;
        // Kept positive so every distance test against it works for a negative argument too.
        this.convergence = Math.abs(convergence);
        this.maxIterationCount = maxIterationCount;
        // NaN marks no step taken yet; a NaN previousEventTime means no event has been handled,
        // which evaluate tests for.
        this.t0 = Double.NaN;
        this.g0 = Double.NaN;
        this.g0Positive = true;
        this.pending = false;
        this.pendingTime = Double.NaN;
        this.previousEventTime = Double.NaN;
        this.increasing = true;
        this.forward = true;
        this.nextAction = StepController.STATUS_OK;
    }

    public static String decode(Object text) {
        return text.toString();
    }

    public static String lookup(Object text) {
        return text.toString();
    }

    public static String of(Object text) {
        return text.toString();
    }

    public static String unscramble(Object text) {
        return text.toString();
    }

    public Function3 getFunction() {
        return function;
    }

    /** Takes the function's value at the start of the first step. */
    public void prepare(HistogramInterval interval) throws IntegrationException {
        t0 = interval.l_3();
        g0 = valueAt(interval, t0);
        // An exact zero has no sign, so the sign is taken half a convergence on, forward when
        // isMinimizing is true.
        if (g0 == 0) {
            // an event right at the start: take the sign a little further on
            double start = t0 + (interval.isMinimizing() ? 0.5 : -0.5) * convergence;
            g0 = valueAt(interval, start);
        }
        g0Positive = g0 >= 0;
    }

    /**
     * Looks for an event in the step, checking the function's sign at most maxCheckInterval apart.
     * @return whether an event happens in the step (its time is then {@link #getValue()})
     */
    public boolean evaluate(HistogramInterval interval) throws IntegrationException, EvaluationException {
        forward = interval.isMinimizing();
        double t1 = interval.F_3();
        double span = t1 - t0;
        if (Math.abs(span) < convergence) {
            return false;
        }
        // At least one check per step. Example: a span of 10 with maxCheckInterval 3 gives
        // ceil(3.33) = 4 checks 2.5 apart.
        int count = Math.max(1, (int) Math.ceil(Math.abs(span) / maxCheckInterval));
        double ta = t0;
        double ga = g0;
        for (int i = 1; i <= count; i++) {
            // The last point is t1 itself, so rounding in i * span / count never stops short of
            // the step's end.
            double tb = (i == count) ? t1 : t0 + i * span / count;
            double gb = valueAt(interval, tb);
            // Compared with the sign held for the step start, which after an event comes from its
            // direction rather than from g0.
            if (g0Positive ^ (gb >= 0)) {
                // Both ends on one side means the start lies past an earlier root; up to four
                // quarter-convergence moves look for the change.
                if (ga * gb > 0) {
                    // the last event was found on the far side of its root: move on a little
                    double shift = (forward ? 0.25 : -0.25) * convergence;
                    for (int k = 0; k < 4 && ga * gb > 0; k++) {
                        ta += shift;
                        ga = valueAt(interval, ta);
                    }
                    if (ga * gb > 0) {
                        throw new EvaluationException(Messages4.INTERNAL_ERROR);
                    }
                }
                // Kept for update, which sets the new sign and the direction passed to the
                // function from it.
                increasing = gb >= ga;
                double root = findRoot(interval, ta, ga, tb, gb);
                // A root within convergence of both the substep start and the last handled event
                // is that same event, so it is skipped.
                if (Math.abs(root - ta) <= convergence && Math.abs(root - previousEventTime) <= convergence) {
                    // the event handled already
                    ta = tb;
                    ga = gb;
                } else if (Double.isNaN(previousEventTime) || Math.abs(previousEventTime - root) > convergence) {
                    pendingTime = root;
                    if (pending && Math.abs(t1 - pendingTime) <= convergence) {
                        // the step ends at the event found before: it can be accepted
                        return false;
                    }
                    pending = true;
                    return true;
                }
            } else {
                ta = tb;
                ga = gb;
            }
        }
        // No sign change in any substep: an event found in an earlier try of this step is dropped.
        pending = false;
        pendingTime = Double.NaN;
        return false;
    }

    /** The time of the event found in the step. */
    public double getValue() {
        return pendingTime;
    }

    /** The step is accepted up to the time; handles the event found there. */
    public void update(double t, double[] y) throws IntegrationException {
        t0 = t;
        g0 = function.evaluate(t, y);
        // Only an event at the accepted time is handled; otherwise the sign comes from the new
        // value.
        if (pending && Math.abs(pendingTime - t) <= convergence) {
            previousEventTime = t;
            g0Positive = increasing;
            // The flag is true when the function rises going forward or falls going backward.
            nextAction = function.evaluate(t, y, !(increasing ^ forward));
        } else {
            g0Positive = g0 >= 0;
            nextAction = StepController.STATUS_OK;
        }
    }

    /** Whether the event handled last stops the integration. */
    public boolean isFlagged() {
        return nextAction == StepController.STATUS_DONE;
    }

    /**
     * Resets the state where the event handled last asks for it.
     * @return whether the state or its derivatives must be computed again
     */
    public boolean checkStep(double t, double[] y) throws IntegrationException {
        if (!pending) {
            return false;
        }
        if (nextAction == StepController.STATUS_RETRY) {
            // Only a reset asks the function for a new state; a REJECT returns true without
            // touching y.
            function.evaluateInto(t, y);
        }
        // Cleared so the same event is not handled again on the next step.
        pending = false;
        pendingTime = Double.NaN;
        return nextAction == StepController.STATUS_RETRY || nextAction == StepController.STATUS_REJECT;
    }

    private double valueAt(HistogramInterval interval, double t) throws IntegrationException {
        interval.F(t);
        double[] state;
        try {
            state = interval.l();
        } catch (MessageException e) {
            // Wrapped so callers deal with one exception type from the function's evaluation.
            throw new IntegrationException(e);
        }
        return function.evaluate(t, state);
    }

    /** Halves the interval from ta to tb, where the function's sign changes, down to the convergence. */
    private double findRoot(HistogramInterval interval, double ta, double ga, double tb, double gb)
            throws IntegrationException, EvaluationException {
        // An exact zero at either end is the root, with no halving needed.
        if (ga == 0) {
            return ta;
        }
        if (gb == 0) {
            return tb;
        }
        double a = ta;
        double fa = ga;
        double b = tb;
        // Each pass halves the interval: a width of 1 with convergence 0.001 ends after 10 passes,
        // as 1/1024 < 0.001.
        for (int i = 0; i < maxIterationCount; i++) {
            if (Math.abs(b - a) <= convergence) {
                // b is always on the far side of the sign change from a, so the time returned lies
                // just past the root.
                return b;
            }
            double middle = 0.5 * (a + b);
            double value = valueAt(interval, middle);
            if (value == 0) {
                return middle;
            }
            if ((value < 0) == (fa < 0)) {
                a = middle;
                fa = value;
            } else {
                b = middle;
            }
        }
        // The last halving may have reached the convergence without the loop testing it.
        if (Math.abs(b - a) <= convergence) {
            return b;
        }
        throw new EvaluationException(Messages4.MAX_ITERATIONS_EXCEEDED, maxIterationCount);
    }
}
