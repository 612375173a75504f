/*
 * Runs an integration through a replaceable IntegrandFunction (BoundedSolverImpl by default) and
 * supplies a step-size rule shaped by step, rate, decay and an exponent taken from the order.
 * solve() prepares the implementation, attaches a probe listener, runs it and detaches the
 * listeners again. Subclasses supply compute().
 */
package unnamed;

public abstract class AbstractSolver extends StepSizeController {

    public DenseMatrix series;

    private double step;

    private double rate;

    public double[] coefficients;

    private final int count;

    private double decay;

    private double offset;

    private IntegrandFunction solverImpl;

    public static int getOrder(AbstractSolver a) {

        return a.dimension;
    }

    public void setRate(double a) {

        rate = a;
    }

    public double getDecay() {

        return decay;
    }

    /**
     * Returns step * (rate + decay * a^offset). With order 2 the defaults are offset -0.5 and step
     * 2^0.5 ≈ 1.414, so evaluate(4) = 1.414 * (0.2 + 0.9 * 0.5) ≈ 0.919.
     */
    public double evaluate(double a) {

        return MathUtil.multiply(step, MathUtil.add(rate,
                decay * MathUtil.pow(a, offset)));
    }

    public double getRate() {

        return rate;
    }

    public BaseListener getSolverImpl() {

        return solverImpl;
    }

    public void setStep(double a) {

        step = a;
    }

    public static int getCount(AbstractSolver a) {

        return a.count;
    }

    public void solve(double a, double[] a1, double a2)
            throws MessageException, IntegratorException {

        // The implementation is reset and its listeners cleared first, so state from an earlier
        // solve does not carry over.
        solverImpl.reset();
        solverImpl.clearListeners();
        solverImpl.addListener(new ProbeFunction(this, a1.length));

        try {
            solverImpl.evaluate(new WrappedFunction(this, a1.length), a, a1,
                    a2, new double[a1.length]);
        } catch (MessageException e2) {
            // A NullCauseException ends the run quietly. Any other MessageException is rethrown.
            if (!(e2 instanceof NullCauseException)) {
                throw e2;
            }
        }

        solverImpl.clearListeners();
    }

    public AbstractSolver(String name, int count, int order, double minStep,
            double maxStep, double[] lowerBounds, double[] upperBounds) {

        super(name, minStep, maxStep, lowerBounds, upperBounds);

        solverImpl = new BoundedSolverImpl(minStep, maxStep, lowerBounds,
                upperBounds);
        this.count = count;
        // Order 2 gives offset -0.5. Order 0 would divide by zero and give negative infinity.
        offset = -1.0 / (double) order;

        setDecay(0.9);
        setRate(0.2);
        // The step starts at 2^(1/order), for example 2 for order 1 and about 1.414 for order 2.
        setStep(MathUtil.pow(2.0, -offset));
    }

    public void setSolverImpl(IntegrandFunction a) {

        solverImpl = a;
    }

    public abstract DenseMatrix compute(double[] input, double[][] output);

    public double getStep() {

        return step;
    }

    public AbstractSolver(String name, int count, int order, double minStep,
            double maxStep, double lowerBound, double upperBound) {

        super(name, minStep, maxStep, lowerBound, upperBound);

        // A count of zero or less is rejected with an illegal-argument error that names the
        // solver.
        if (count <= 0) {

            throw MessageFormatter.newIllegalArgument(Messages4.NON_POSITIVE_COUNT, name);
        }

        solverImpl = new BoundedSolverImpl(minStep, maxStep, lowerBound,
                upperBound);
        this.count = count;
        offset = -1.0 / (double) order;

        setDecay(0.9);
        setRate(0.2);
        setStep(MathUtil.pow(2.0, -offset));
    }

    public void setDecay(double a) {

        decay = a;
    }
}
