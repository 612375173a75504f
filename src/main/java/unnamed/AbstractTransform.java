/*
 * Dispatches a two-argument function call to intersect, passing the cell's row and column along.
 */
package unnamed;

/**
 * A function of exactly two arguments.
 */
public abstract class AbstractTransform implements BaseTransform {

    public final ColorValue select(final ColorValue[] args, final int row, final int column) {
        // Any other argument count yields the invalid-value error without calling intersect.
        if (args.length != 2) {
            return ErrorValue.INVALID_VALUE;
        }
        return intersect(row, column, args[0], args[1]);
    }

    public abstract ColorValue intersect(int row, int column, ColorValue arg0, ColorValue arg1);
}
