package unnamed;

/**
 * Elementary function delegating to {@link MathFunctions#transform(double)}.
 * 
 */
public final class ExpTransform extends Function {

    /** {@inheritDoc} */
    @Override
    public double value(final double x) {
        return MathFunctions.transform(x);
    }
}
