package unnamed;

/**
 * Univariate real function whose value is offset from another function by
 * a constant.
 */
public class OffsetUnivariateFunction extends Function {
    /**
     * Amount of offset between this function and {@code #function}.
     */
    public final double offset;

    /**
     * Function to compose with.
     */
    public final Function function;

    @Override
    public double evaluate(final double input) throws ValuesException {
        return function.evaluate(input) + offset;
    }

    /**
     * Instantiates an offset unary function.
     *
     * @param function Function.
     * @param offset Offset to add to the values of {@code function}.
     */
    public OffsetUnivariateFunction(final Function function, final double offset) {
        this.function = function;
        this.offset = offset;
    }
}
