/*
 * Base class that runs one optimization and keeps per-run counters and limits for its subclasses.
 * optimize resets the evaluation, iteration and gradient counters, stores the function, its
 * gradient, the target buffer and a copy of the start point, then calls the abstract doOptimize.
 * Subclasses work through computeObjectiveValue, computeGradient and incrementIterationCount, and
 * the first two only work once optimize has stored the function. Objective evaluations and
 * iterations each throw once their limit is passed. Gradient calls are only counted.
 */
package unnamed;

public abstract class AbstractOptimizer
implements GradientOptimizer {
    public static final int DEFAULT_MAX_ITERATIONS = 100;
    private GradientFunction gradient;
    private DifferentiableFunction function;
    private int maxIterations;
    private int iterationCount;
    private int maxEvaluations;
    private int evaluationCount;
    private int gradientCount;
    @Deprecated
    public RenderState convergenceChecker;
    @Deprecated
    public SampleBuffer weights;
    @Deprecated
    public double[] startPoint;

    public abstract OptimizationResult doOptimize() throws ValuesException, ValidationException, IllegalArgumentException;

    /**
     * The counter is raised before the limit check, so the call that passes the limit throws and
     * does not evaluate. With maxEvaluations 3, calls 1 to 3 return values and call 4 throws
     * ValuesException carrying the point.
     */
    public double computeObjectiveValue(double[] evaluationPoint) throws ValuesException {
        ++this.evaluationCount;
        if (this.evaluationCount > this.maxEvaluations) {
            throw new ValuesException(new EvaluationLimit(this.maxEvaluations), evaluationPoint);
        }
        return this.function.value(evaluationPoint);
    }

    public int getGradientCount() {
        return this.gradientCount;
    }

    public int getEvaluationCount() {
        return this.evaluationCount;
    }

    public int getMaxEvaluations() {
        return this.maxEvaluations;
    }

    public int getIterationCount() {
        return this.iterationCount;
    }

    public void setMaxEvaluations(int maxEvaluations) {
        this.maxEvaluations = maxEvaluations;
    }

    public void setConvergenceChecker(RenderState checker) {
        this.convergenceChecker = checker;
    }

    /**
     * Raises the count first, then checks it. With the default limit of 100, the 101st call throws
     * ValidationException.
     */
    public void incrementIterationCount() throws ValidationException {
        ++this.iterationCount;
        if (this.iterationCount > this.maxIterations) {
            throw new ValidationException(new IterationLimit(this.maxIterations));
        }
    }

    public int getMaxIterations() {
        return this.maxIterations;
    }

    public RenderState getConvergenceChecker() {
        return this.convergenceChecker;
    }

    /**
     * evaluationCount can never be greater than Integer.MAX_VALUE, so by default the evaluation
     * limit never fires and only the 100-iteration limit applies.
     */
    public AbstractOptimizer() {
        this.setConvergenceChecker(new ArrayToleranceComparator());
        this.setMaxIterations(100);
        this.setMaxEvaluations(Integer.MAX_VALUE);
    }

    @Override
    public OptimizationResult optimize(DifferentiableFunction f, SampleBuffer target, double[] startPoint) throws ValuesException, ValidationException, IllegalArgumentException {
        // Counters are reset on every run, so the limits apply to each optimize call separately
        // and not across calls.
        this.evaluationCount = 0;
        this.iterationCount = 0;
        this.gradientCount = 0;
        this.function = f;
        this.gradient = f.gradient();
        this.weights = target;
        // The array is cloned, so changes the caller makes to its array during the run do not
        // reach the optimizer.
        this.startPoint = (double[])startPoint.clone();
        return this.doOptimize();
    }

    /**
     * Raises gradientCount but checks no limit, unlike computeObjectiveValue.
     */
    public double[] computeGradient(double[] evaluationPoint) throws ValuesException {
        ++this.gradientCount;
        return this.gradient.value(evaluationPoint);
    }

    public void setMaxIterations(int maxIterations) {
        this.maxIterations = maxIterations;
    }
}
