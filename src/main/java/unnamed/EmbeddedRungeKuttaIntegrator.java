/*
 * Integrates an ODE system from a start time to a target with explicit Runge-Kutta steps built
 * from the node, stage-coefficient and weight tables. The evaluate method copies the start state
 * into the result array, evaluates the stages, forms the end-of-step state and hands each step to
 * optimize, which returns the next start time. It repeats until converged is set. The interpolator
 * shares the stage arrays with the loop, so those arrays are filled before each interpolator
 * update. The startValue and bestValue fields carry the current time and the signed step between
 * iterations.
 */
package unnamed;

import java.util.Iterator;

/**
 * Common part of explicit Runge-Kutta integrators: each step evaluates the stages using the stage
 * coefficients, the nodes and the weights.
 */
public abstract class EmbeddedRungeKuttaIntegrator
        extends AbstractOptimizer2 {

    /**
     * Stage coefficients matrix.
     */
    private final double[][] stageCoefficients;

    /**
     * Propagation weights vector.
     */
    private final double[] weights;

    /**
     * Nodes coefficients.
     */
    private final double[] nodes;

    /**
     * Prototype of the step interpolator.
     */
    private final IntegratorState interpolatorFactory;

    /**
     * Absolute step size.
     */
    private final double errorExponent;

    /**
     * nodes has one entry fewer than the number of stages. stageCoefficients row k-1 holds the k
     * coefficients for stage k, and weights holds one entry per stage.
     */
    public EmbeddedRungeKuttaIntegrator(
                                               final String name,
                                               final double[] nodes,
                                               final double[][] stageCoefficients,
                                               final double[] weights,
                                               final IntegratorState interpolatorFactory,
                                               final double errorExponent) {

        super(name);

        this.nodes = nodes;
        this.stageCoefficients = stageCoefficients;
        this.weights = weights;

        this.interpolatorFactory = interpolatorFactory;

        // Only the magnitude is kept. Its sign is set later from the direction of integration.
        this.errorExponent = MathUtil.abs(errorExponent);
    }

    public double evaluate(final Equation equations,
                            final double start, final double[] startValues,
                            final double target, final double[] resultValues)
    throws MessageException, IntegratorException {

        // validate the arguments
        this.checkArguments(equations, start, startValues, target,
                                   resultValues);

        this.setEvaluator(equations);
        this.resetEvaluationCount();

        final boolean forward = target > start;
        // Stage 0 is evaluated at the step start without a node, so there is one more stage than
        // there are nodes.
        final int stages = nodes.length + 1;

        // From here on, resultValues holds the running state. The copy is skipped when the caller
        // passes the same array for both.
        if (resultValues != startValues)
            System.arraycopy(startValues, 0,
                             resultValues, 0,
                             startValues.length);

        final double[][] evaluations = new double[stages][];

        // one derivative array per stage
        for (int i = 0; i < stages; ++i)
            evaluations[i] = new double[startValues.length];

        final double[] nextIntermediates = new double[startValues.length];
        final double[] nextPoint = new double[startValues.length];

        // set up an interpolator sharing the integrator arrays
        BaseInterpolator interpolator;
        // Either copy of the interpolator is handed the same nextIntermediates and evaluations
        // arrays, so it sees each step's values without copying them.
        if (this.needsRecomputation()) {
            IntegratorState state = (IntegratorState)
                    this.interpolatorFactory.copy();
            state.reinitialize(this,
                               nextIntermediates, evaluations,
                               forward);
            interpolator = state;
        } else {
            interpolator = new StepInterpolator(nextIntermediates,
                                                          evaluations[stages - 1], forward);
        }
        interpolator.update(start);

        // set up integration control objects
        this.startValue = start;
        // A signed step: with magnitude 0.1, forward integration uses +0.1 and backward
        // integration uses -0.1.
        this.bestValue = forward? errorExponent : -errorExponent;

        // notify the listeners
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            Handler2 handler = (Handler2) it.next();
            handler.finish();
        }
        this.setInitialized(false);
        this.converged = false;

        do {

            interpolator.resetPoints();

            this.computeDerivatives(this.startValue, resultValues,
                                evaluations[0]);

            // evaluate the next stages
            for (int k = 1; k < stages; ++k) {

                for (int j = 0; j < startValues.length; ++j) {
                    // Stage k uses y + h * sum of a[k-1][l] * f_l over the earlier stages l. For k
                    // = 1 that is y + h * a[0][0] * f_0.
                    double sum = this.stageCoefficients[k - 1][0] *
                                 evaluations[0][j];
                    for (int l = 1; l < k; ++l)
                        sum += this.stageCoefficients[k - 1][l] *
                               evaluations[l][j];
                    nextIntermediates[j] = resultValues[j] + this.bestValue *
                                                             sum;
                }

                // Stage k is evaluated at time t + c[k-1] * h, with c taken from the nodes table.
                this.computeDerivatives(this.startValue +
                                               this.nodes[k - 1] * this.bestValue,
                                   nextIntermediates, evaluations[k]);

            }


            // estimate the state at the end of the step
            for (int j = 0; j < startValues.length; ++j) {
                // The step result is y + h * sum of w_i * f_i over all stages, reusing
                // nextIntermediates as its output.
                double sum = this.weights[0] * evaluations[0][j];
                for (int i = 1; i < stages; ++i)
                    sum += this.weights[i] * evaluations[i][j];
                nextIntermediates[j] = resultValues[j] + this.bestValue * sum;
            }

            interpolator.update(this.startValue + this.bestValue);


            // resultValues must be updated before optimize sees it. The last stage's derivative is
            // copied into nextPoint and passed along with it.
            System.arraycopy(nextIntermediates, 0,
                             resultValues, 0, startValues.length);
                    System.arraycopy(evaluations[stages - 1], 0, nextPoint, 0,
                                     startValues.length);

            // accept the step and get the new start
            this.startValue =
                    this.optimize(interpolator, resultValues, nextPoint, target);

            // shorten the next step if it would pass the target
            if (!this.converged) {
                interpolator.update(this.startValue);
                final double nextT = this.startValue + this.bestValue;
                // Example: start 0.9, step 0.3 and target 1.0 give nextT = 1.2 >= 1.0, so the step
                // shrinks to 0.1 and lands exactly on the target.
                final boolean nextIsLast = forward? nextT >= target : nextT <= target;
                if (nextIsLast)
                    this.bestValue = target - this.startValue;
            }

        } while (!this.converged);

        // state has been reached
        final double stopValue = this.startValue;
        // Both fields are cleared to NaN once the stop time is saved, so they hold no step between
        // calls.
        this.startValue = Double.NaN;
        this.bestValue = Double.NaN;
        return stopValue;
    }

}
