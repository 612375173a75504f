/*
 * Immutable holder of three doubles, set once by the constructor and read through the getters. It
 * has no equals or hashCode, so instances compare by identity.
 */
package unnamed;

/**
 * Three numbers, as {@link TripleFormat} reads and writes them.
 */
public final class Triple2 {
    private final double first;
    private final double second;
    private final double third;

    public Triple2(double first, double second, double third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public double getFirst() {
        return first;
    }

    public double getSecond() {
        return second;
    }

    public double getThird() {
        return third;
    }
}
