/*
 * Rejects any call without exactly one argument with an invalid-value error, and passes the single
 * argument, with its row and column, to the subclass.
 */
package unnamed;

/**
 * A function of exactly one argument.
 */
public abstract class SingleArgFunction implements BaseTransform {

    public final ColorValue select(final ColorValue[] args, final int row, final int column) {
        if (args.length != 1) {
            return ErrorValue.INVALID_VALUE;
        }
        return negate(row, column, args[0]);
    }

    public abstract ColorValue negate(int row, int column, ColorValue arg);
}
