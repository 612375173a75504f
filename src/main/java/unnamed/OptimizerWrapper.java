/*
 * Adapter that packs the vector b, an identity matrix and a second matrix into one flat array. It
 * hands that array to an IntegrandFunction together with an ObjectiveEquation built on itself,
 * then unpacks the array into three caller arrays. Dimensions come from the Fitter2 tracker, which
 * is either supplied or built as a ParameterizedTracker after the system's sizes are checked.
 * Traces and events are stored on the sink wrapped in SourceWriter and VectorFunction2, and the
 * getters unwrap them.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

@Deprecated
public class OptimizerWrapper extends Object {

    private final IntegrandFunction sink;
    private final Fitter2 tracker;
    private int maxIterations;
    private int evaluations;

    public double currentValue() {
        return sink.getCurrentValue();
    }

    public double objectiveValue() {
        return sink.getObjectiveValue();
    }

    /**
     * Inverse of the packing in optimize. For n rows and k columns, b takes x[0..n), row j of
     * jacobian takes the n values starting at n*(j+1), and row j of hessian takes the k values
     * starting at n*(n+1)+k*j.
     */
    private static void extractState(
            double[] x,
            double[] b,
            double[][] jacobian,
            double[][] hessian) {

        int n = b.length;
        int k = hessian[0].length;

        System.arraycopy(x, 0, b, 0, n);
        for (int j = 0; j < n; j++) {
            System.arraycopy(x, n * (j + 1), jacobian[j], 0, n);
        }
        for (int j = 0; j < n; j++) {
            System.arraycopy(x, n * (n + 1) + k * j, hessian[j], 0, k);
        }
    }

    public static void exportState(
            double[] from,
            double[] to0,
            double[][] to1,
            double[][] to2) {
        extractState(from, to0, to1, to2);
    }

    public void setMaxIterations(int it) {
        // A negative limit means no limit and is stored as Integer.MAX_VALUE; both constructors
        // pass -1.
        this.maxIterations = it < 0 ? Integer.MAX_VALUE : it;
    }

    public static int incrementEvaluations(final OptimizerWrapper that) {
        return ++that.evaluations;
    }

    public static int evaluationCount(final OptimizerWrapper that) {
        return that.getEvaluations();
    }

    private void checkDimension(int expected, Object array)
            throws IllegalArgumentException {

        // The length is read reflectively, so any array type works. Null counts as length 0, so it
        // passes only when 0 is expected. Expecting 3 from a 2-element array throws with 2 and 3.
        int actual = array == null ? 0 : Array.getLength(array);
        if (actual != expected) {
            throw MessageFormatter.newIllegalArgument
                    (Messages4.DIMENSION_MISMATCH,
                            new Object[]{new Integer(actual), new Integer(expected)});
        }
    }

    public void addTrace(ConfigurableStream stream) {
        sink.add(new SourceWriter(
                stream,
                tracker.getRows(),
                tracker.getDimension()));
    }

    /**
     * Lists only handlers that are SourceWriter instances, unwrapped to their streams; a new
     * collection is built on every call.
     */
    public Collection<ConfigurableStream> getTraces() {
        Collection<ConfigurableStream> traces = new ArrayList<ConfigurableStream>();
        for (Handler2 callback : sink.getHandlers()) {
            if (callback instanceof SourceWriter) {
                SourceWriter wrapper = (SourceWriter)callback;
                traces.add(wrapper.getSource());
            }
        }
        return traces;
    }

    public int getEvaluations() {
        return evaluations;
    }

    public static Fitter2 getTracker(final OptimizerWrapper that) {
        return that.tracker;
    }

    public OptimizerWrapper(IntegrandFunction sink, Fitter2 tracker) {
        this.sink = sink;
        this.tracker = tracker;
        setMaxIterations(-1);
    }

    public OptimizerWrapper(IntegrandFunction sink,
                            ParameterizedSystem system,
                            double[] params,
                            double[] stateFactors,
                            double[] paramFactors) {
        // Sizes are checked before the tracker is built, so a mismatch throws before any field is
        // set.
        checkDimension(system.getStateDimension(), stateFactors);
        checkDimension(system.getParameterDimension(), params);
        checkDimension(system.getParameterDimension(), paramFactors);
        this.sink = sink;
        this.tracker = new ParameterizedTracker(this, system, params, stateFactors, paramFactors);
        setMaxIterations(-1);
    }

    public int getIterationLimit() {
        return maxIterations;
    }

    public static int getMaxIterations(final OptimizerWrapper that) {
        return that.getIterationLimit();
    }

    public void addEvent(StepController vf,
                        double from,
                        double to,
                        int k) {
        sink.add(
                new VectorFunction2(
                        vf,
                        tracker.getRows(),
                        tracker.getDimension()),
                from, to, k);
    }

    public void clearEvents() {
        sink.clearFunctions();
    }

    public Collection<StepController> getEvents() {
        Collection<StepController> events =
                new ArrayList<StepController>();
        for (Function3 function : sink.getFunctions()) {
            if (function instanceof VectorFunction2) {
                VectorFunction2 vf = (VectorFunction2)function;
                events.add(vf.getSolver());
            }
        }
        return events;
    }

    public void resetState() {
        sink.reset();
    }

    public static int addEvaluations(final OptimizerWrapper that, int delta) {
        that.evaluations += delta;
        return that.evaluations;
    }

    public double optimize(double epsilon,
                           double[] b,
                           double[][] jacobian,
                           double stepFactor,
                           double[] v0,
                           double[][] v1,
                           double[][] v2)
            throws MessageException, IntegratorException {

        int n = tracker.getRows();
        int k = tracker.getDimension();

        checkDimension(n, b);
        checkDimension(n, v0);
        checkDimension(n, v1);
        checkDimension(n, v1[0]);

        // With no columns, neither the second matrix nor v2 is size-checked.
        if (k != 0) {
            checkDimension(n, jacobian);
            checkDimension(k, jacobian[0]);
            checkDimension(n, v2);
            checkDimension(k, v2[0]);
        }

        // Layout for n=2, k=1: x has 8 slots. Slots 0-1 hold b, slots 2-5 a 2x2 identity with ones
        // at index j*(1+n)+n (2 and 5), and slots 6-7 each jacobian row's single column at
        // n*(n+1)+j*k.
        double[] x = new double[n * (1 + n + k)];

        System.arraycopy(b, 0, x, 0, n);
        for (int j = 0; j < n; j++) {
            x[j * (1 + n) + n] = 1.0;
            System.arraycopy(
                    jacobian[j], 0,
                    x, n * (n + 1) + j * k,
                    k);
        }

        evaluations = 0;

        // The same array is passed as both arguments, and extractState reads v0, v1 and v2 from
        // it, so whatever evaluate leaves in x becomes the output.
        double rc = sink.evaluate(
                new ObjectiveEquation(this),
                epsilon,
                x,
                stepFactor,
                x);

        extractState(x, v0, v1, v2);

        return rc;
    }

}
