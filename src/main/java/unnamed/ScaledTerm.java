/*
 * Supplies the terms of a continued fraction parameterised by scale: numerators 2n + 1 - scale + x
 * and denominators n(scale - n).
 */
package unnamed;

public final class ScaledTerm extends ContinuedFraction {
    public final double scale;

    public ScaledTerm(final double scale) {
        this.scale = scale;
    }

    @Override
    public double partialNumerator(final int index, final double x) {
        // With scale 3 and x 1, index 1 gives 2 + 1 - 3 + 1 = 1.
        return 2.0 * index + 1.0 - scale + x;
    }

    @Override
    public double partialDenominator(final int index, final double x) {
        // With scale 3, index 1 gives 1 * (3 - 1) = 2, and index 3 gives 0.
        return index * (scale - index);
    }
}
