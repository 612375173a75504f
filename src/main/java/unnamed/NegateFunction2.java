/*
 * DoubleFunction returning the negated argument: apply(2.5) gives -2.5 and apply(0.0) gives -0.0.
 */
package unnamed;

public final class NegateFunction2 extends DoubleFunction {
    @Override
    public double apply(double d) {
        return -d;
    }
}
