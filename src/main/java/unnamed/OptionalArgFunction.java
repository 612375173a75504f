package unnamed;

/**
 * A function of two arguments and an optional third.
 */
public abstract class OptionalArgFunction {

    public abstract Pixel integrate(int row, int column, Pixel arg0, Pixel arg1);

    /**
     * The form used when the optional third argument is supplied.
     */
    public abstract Pixel integrate(int row, int column, Pixel arg0, Pixel arg1, Pixel arg2);
}
