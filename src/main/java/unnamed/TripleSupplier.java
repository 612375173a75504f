/*
 * Builds a three-fraction row in which every fraction has denominator ordinal + 1; for ordinal 2
 * the row is 5/3, -1/3, 2/3.
 */
package unnamed;

public final class TripleSupplier implements RowFactory {

    @Override
    public Fraction[] createRow(final int constraintOrdinal) {
        return new Fraction[]{
                new Fraction(2 * constraintOrdinal + 1, 1 + constraintOrdinal),
                new Fraction(-1, 1 + constraintOrdinal),
                new Fraction(constraintOrdinal, 1 + constraintOrdinal)
        };
    }

}
