package unnamed;

/**
 * The fixed fractions of {@link BasicTypes}' rows. A row of a {@link RowFactory} holds the coefficients
 * a<sub>0</sub>, a<sub>1</sub>, a<sub>2</sub> of a three-term recurrence
 * P<sub>k+1</sub>(x) = (a<sub>0</sub> + a<sub>1</sub> x) P<sub>k</sub>(x) - a<sub>2</sub> P<sub>k-1</sub>(x), as
 * {@link TripleSupplier} gives them for the Laguerre polynomials; a row that does not depend on k is read as
 * that of the Chebyshev polynomials, T<sub>k+1</sub> = 2x T<sub>k</sub> - T<sub>k-1</sub>: 0, 2 and 1.
 */
public final class BasicType extends Fraction {

    private static final long serialVersionUID = 1L;

    /**
     * As the class comment says, these are the Chebyshev row a0, a1, a2: 0, 2 and 1.
     */
    public static final BasicType VALUE_A = new BasicType(0, 1);

    public static final BasicType VALUE_B = new BasicType(2, 1);

    public static final BasicType VALUE_C = new BasicType(1, 1);

    /**
     * Private, so these three constants are the only instances.
     */
    private BasicType(int numerator, int denominator) {
        super(numerator, denominator);
    }
}
