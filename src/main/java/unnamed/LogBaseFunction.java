package unnamed;

/**
 * Computes a logarithm in the base implied by MathConstants.LN_BASE, as ln(x) / LN_BASE.
 */
public final class LogBaseFunction extends DoubleFunction3 {

    @Override
    public double evaluate(double input) {
        // Math.log gives NaN for negative input and negative infinity for 0, so the result for
        // those inputs is NaN or infinite.
        return Math.log(input) / MathConstants.LN_BASE;
    }
}
