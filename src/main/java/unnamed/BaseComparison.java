/*
 * Dispatches a two-argument function call to evaluate with the cell's row and column; any other
 * argument count yields the invalid-value error.
 */
package unnamed;

/**
 * A function of exactly two arguments.
 */
public abstract class BaseComparison implements BaseTransform {

    public final ColorValue select(final ColorValue[] args, final int row, final int column) {
        if (args.length != 2) {
            return ErrorValue.INVALID_VALUE;
        }
        return evaluate(row, column, args[0], args[1]);
    }

    public abstract ColorValue evaluate(int row, int column, ColorValue arg0, ColorValue arg1);
}
