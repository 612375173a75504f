package unnamed;

/**
 * A function of one number. Its subclasses give it under one of three names ({@link #apply},
 * {@link #evaluate} or {@link #arccos}); each of the three gives the function, whichever a subclass overrides.
 */
public abstract class DoubleFunction3 {

    public double apply(final double x) {
        // The three methods call each other in a ring, so a subclass must override one of them or
        // a call recurses without end.
        return evaluate(x);
    }

    public double evaluate(final double x) {
        return arccos(x);
    }

    public double arccos(final double x) {
        return apply(x);
    }
}
