/*
 * Runs one step of an interval-driven search over an AbstractSmoother and reports each iteration
 * to registered Handler2 listeners. optimize initializes every interval once, then queues the
 * intervals whose checkStep accepts the smoother in an order set by IntervalComparator for the
 * smoother's direction. It repeatedly takes the first one and pushes its candidate into the
 * smoother. It stops early when that interval converges or its resetState returns true; if the
 * queue empties, it feeds the current value to every interval and returns it. evaluate counts
 * calls against maxEvaluations and delegates to the ResourceFactory, so setEvaluator must be
 * called before it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Base class for iterative solvers driven by a set of intervals and
 * notifying a set of listeners.
 */
public abstract class AbstractOptimizer2 implements IntegrandFunction
{
    /**
     * Null until setEvaluator is called, and evaluate dereferences it. Marked transient, so it is
     * left out of Java serialization.
     */
    private transient ResourceFactory evaluator;
    private Collection<Text> intervals;
    /**
     * Never negative once set: setMaxEvaluations maps any negative request to Integer.MAX_VALUE.
     */
    private int maxEvaluations;
    public double startValue;
    private int evaluationCount;
    public Collection<Handler2> listeners;
    /**
     * Written by optimize on every iteration and at the end of a step, and read by callers after
     * it returns.
     */
    public boolean converged;
    /**
     * True only when optimize returned through the resetState branch in the current call.
     */
    public boolean improved;
    public double bestValue;
    /**
     * Guards the one-time Text.initialize pass; setInitialized(false) makes the next optimize call
     * initialize all intervals again.
     */
    private boolean initialized;
    private final String name;

    /**
     * Initializes the minimizer.
     * @param name the name of the algorithm
     */
    public AbstractOptimizer2(String name)
    {
        this.name = name;
        this.listeners = new ArrayList<Handler2>();
        this.startValue = Double.NaN;
        this.bestValue = Double.NaN;
        this.intervals = new ArrayList<Text>();
        this.initialized = false;

        // -1 selects the unlimited cap, stored as Integer.MAX_VALUE.
        setMaxEvaluations(-1);
        resetEvaluationCount();
    }

    /**
     * Initializes the minimizer.
     */
    public AbstractOptimizer2()
    {
        this(null);
    }

    /**
     * Gets the name of the algorithm.
     * @return the name of the algorithm
     */
    public String getName()
    {
        return name;
    }

    public void setEvaluator(ResourceFactory evaluator)
    {
        this.evaluator = evaluator;
    }

    public void resetEvaluationCount()
    {
        evaluationCount = 0;
    }

    public int getEvaluationCount()
    {
        return evaluationCount;
    }

    public int getMaxEvaluations()
    {
        return maxEvaluations;
    }

    public void setMaxEvaluations(int maxEvaluations)
    {
        // For example, -1 stores 2147483647, while 0 stores 0, so the first evaluate call throws.
        this.maxEvaluations = maxEvaluations < 0 ? Integer.MAX_VALUE : maxEvaluations;
    }

    public double optimize(AbstractSmoother smoother, double[] levels,
            double[] tempLevels, double h)
        throws RenderException, ImageException
    {
        try
        {            
            double start = smoother.getInitial();
            // f0 is the smoother's current value; the loop restores it as the smoothed value after
            // each rejected candidate, and it is the result when no interval stops the step early.
            double f0 = smoother.getCurrent();
            improved = false;
            if (!initialized)
            {
                // initialize the intervals once
                for (Text func : intervals)
                {
                    func.initialize(smoother);
                }
                initialized = true;
            }
            // create a sorted set of functions so we can determine which
            // function to solve next
            int side = smoother.isForward() ? 1 : -1;
            // A TreeSet treats elements its comparator ranks as equal as duplicates, so two
            // intervals that compare equal occupy only one slot.
            SortedSet<Text> queue = new TreeSet<Text>(
                new IntervalComparator(this, side));
            for (Text func : intervals)
            {
                if (func.checkStep(smoother))
                {
                    queue.add(func);
                }
            }
            while (!queue.isEmpty())
            {
                // take the first element of the sorted set
                Iterator<Text> it = queue.iterator();
                Text best = it.next();
                it.remove();
                double option = best.getCandidate();
                // The smoother is set to the candidate before getLevels is read, so the levels
                // passed to accept belong to that candidate.
                smoother.setMean(start);
                smoother.setSmoothed(option);
                smoother.setForecast(option);
                // update the function from the levels
                double[] options = smoother.getLevels();
                best.accept(option, options);
                converged = best.isConverged();
                // notify listeners of the current iteration
                for (Handler2 listener : listeners)
                {
                    listener.handle(smoother, converged);
                }
                if (converged)
                {
                    // Copies levels.length entries, so options must be at least as long as levels.
                    System.arraycopy(options, 0, levels, 0, levels.length);
                    return option;
                }
                // When resetState accepts the candidate, the levels are copied out and evaluated
                // into tempLevels, which counts toward maxEvaluations.
                if (best.resetState(option, options))
                {
                    System.arraycopy(options, 0, levels, 0, levels.length);
                    evaluate(option, levels, tempLevels);
                    improved = true;
                    return option;
                }
                // The next candidate is searched from this one, with the smoothed value put back
                // to f0 before best is checked again.
                start = option;
                smoother.setMean(option);
                smoother.setSmoothed(f0);
                // best was removed above, so adding it back re-sorts it by its updated state. It
                // is dropped for good once checkStep rejects it.
                if (best.checkStep(smoother))
                {
                    // add the function back
                    queue.add(best);
                }
            }
            smoother.setForecast(f0);
            double[] newValues = smoother.getLevels();
            for (Text func : intervals)
            {
                func.accept(f0, newValues);
                // OR-accumulated, so a single converged interval marks the whole step converged.
                converged = converged || func.isConverged();
            }
            // Also marks convergence when NumberUtil.equalsWithinUlps accepts f0 and h with a
            // tolerance argument of 1.
            converged = converged ||
                NumberUtil.equalsWithinUlps(f0, h, 1);
            // notify listeners of the current solver status
            for (Handler2 listener : listeners)
            {
                listener.handle(smoother, converged);
            }
            return f0;
        }
        catch (IntegrationException e)
        {
            Throwable t = e.getCause();
            // A RenderException cause is rethrown as is so callers see the original; any other
            // cause is wrapped in an ImageException.
            if (t != null && t instanceof RenderException)
            {
                throw (RenderException)t;
            }
            throw new ImageException(e);
        }
        catch (EvaluationException e)
        {
            throw new ImageException(e);
        }
    }

    @Deprecated
    public CandidateSelector withMidpointInterval(double lowerBound,
        double upperBound, CandidateSelector intervals)
    {
        // Builds a new selector instead of adding to the one passed in.
        CandidateSelector in = new CandidateSelector();
        for (Text func : intervals.getCandidates())
        {
            in.add(func.getFunction(), func.getEpsilon(),
                func.getInterestRate(), func.getSide());
        }
        // append an interval at the upper bound
        double epsilon = MathUtil2.ulp(
            MathUtil2.max(MathUtil2.abs(lowerBound),
                MathUtil2.abs(upperBound)));
        in.add(new ThresholdFunction(upperBound),
            Double.POSITIVE_INFINITY, epsilon, 100);
        return in;
    }

    public Collection<Function3> getIntervalBounds()
    {
        Collection<Function3> functions = new ArrayList<Function3>();
        for (Text t : intervals)
        {
            functions.add(t.getFunction());
        }
        // Wraps a fresh list, so intervals added later do not show up in a view returned earlier.
        return Collections.unmodifiableCollection(functions);
    }

    public void addInterval(Function3 f, double epsilon, double interestRate, int side)
    {
        intervals.add(new Text(f, epsilon, interestRate, side));
    }

    public void clearIntervals()
    {
        intervals.clear();
    }

    public void addListener(Handler2 listener)
    {
        listeners.add(listener);
    }

    public Collection<Handler2> getListeners()
    {
        // A read-only view of the live list, so later addListener or clearListeners calls are
        // visible through it.
        return Collections.unmodifiableCollection(listeners);
    }

    public void clearListeners()
    {
        listeners.clear();
    }

    public void evaluate(double t, double[] o, double[] result) throws RenderException
    {
        // The count is raised before the check, so with a cap of N the first N calls reach the
        // evaluator and call N+1 throws. The failing call still counts.
        ++evaluationCount;
        if (evaluationCount > maxEvaluations)
        {
            throw new RenderException(new MaxCountExceeded(
                maxEvaluations));
        }
        evaluator.computeDerivatives(t, o, result);
    }

    public double getStartValue()
    {
        return startValue;
    }

    public double getBestValue()
    {
        return bestValue;
    }

    public void checkArguments(ResourceFactory equation,
        double start, double[] initialLevels, double excess,
        double[] excessLevels) throws ImageException
    {
        if (equation.getDimension() != initialLevels.length)
        {
            throw new ImageException(ErrorCodes.DIMENSION_MISMATCH, equation.getDimension(), initialLevels.length);
        }
        if (equation.getDimension() != excessLevels.length)
        {
            throw new ImageException(ErrorCodes.DIMENSION_MISMATCH, equation.getDimension(), excessLevels.length);
        }
        // Relative test: with start 1000 the limit is 1e-9, so excess 1000.0000000001 (difference
        // 1e-10) throws. start equal to excess, including both zero, always throws.
        if (MathUtil2.abs(excess - start) <= (1.0E-12 * MathUtil2.max(MathUtil2.abs(start), MathUtil2.abs(excess))))
        {
            throw new ImageException(ErrorCodes.INTERVAL_TOO_SMALL, MathUtil2.abs(excess - start));
        }
    }

    public void setInitialized(boolean initialized)
    {
        this.initialized = initialized;
    }

    /**
     * Determines whether underlying solvers should update.
     * @return true to update
     */
    public boolean needsRecomputation()
    {
        // True when any interval is registered; otherwise true only if some listener reports
        // isActive.
        if (!intervals.isEmpty())
        {
            // solver has active functions
            return true;
        }
        for (Handler2 listener : listeners)
        {
            if (listener.isActive())
            {
                return true;
            }
        }
        return false;
    }
}
