package unnamed;

/**
 * A function that gives a value for a position, without arguments.
 */
public abstract class ColorSource {

    /**
     * row and column give the position; the function takes no other input.
     */
    public abstract ColorValue getNone(int row, int column);
}
